package text.span

import android.text.SpannableString
import android.text.Spanned
import android.view.View

class SpanLinkBuilder(charSequence: String) {
    val text: SpannableString =SpannableString(charSequence)
    /**
     * Exclusive on both ends, so text inserted right before or after a link is not clickable.
     */
    val spanFlags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    fun applyLinks(
        linkText: String? = null,  // If null, defaults to entire text
        debounceMillis: Int = 600,
        color : Int? =  null,
        onClick: (View) -> Unit
    ) {
        val linkable = linkText ?: text.toString()
        var startIndex = text.indexOf(linkable)
        while (startIndex != -1) {
            val endIndex = startIndex + linkable.length
            // Each occurrence gets its own span, so the debounce runs separately for each
            // occurrence.
            text.setSpan(
                ThrottledClickSpan(debounceMillis, onClick,color),
                startIndex,
                endIndex,
                spanFlags
            )
            // Search again one character after the match, so overlapping occurrences are linked too
            startIndex = text.indexOf(linkable, startIndex + 1)
        }
    }
}
