package text.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span that ignores clicks arriving within [debounceMillis] of the
 * last accepted one, underlines its text and optionally recolors it.
 *
 * @param debounceMillis - The minimum interval between two accepted clicks.
 * @param onClick        - The action to perform on each accepted click.
 * @param color          - Optional color for the link text. When null the paint's
 *                         current color is kept.
 */
class ThrottledClickSpan(
    private val debounceMillis: Int,
    private val onClick: (View) -> Unit,
    private val color: Int?
) : ClickableSpan() {

    /**
     * Starts at zero, so the first click is always accepted. Rejected clicks leave it unchanged.
     */
    private var lastClickTime = 0L

    override fun onClick(widget: View) {
        val now = System.currentTimeMillis()
        // Debounce check
        if (now - lastClickTime > debounceMillis) {
            // With 600 ms and a last accepted click at 1000, a click at 1600 is dropped and one at
            // 1601 is accepted.
            lastClickTime = now
            onClick.invoke(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        if (color!=null) {
            // Set the link text color
            ds.color = color
        }
        // Underline the link text
        ds.linkColor = ds.color
        ds.isUnderlineText = true
    }
}
