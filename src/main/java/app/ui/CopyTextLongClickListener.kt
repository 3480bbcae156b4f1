/*
 * Copies the guide row's link text to the clipboard on a long press and then shows a short
 * "Copied!" toast; the text comes from the holder given at construction, not from the pressed
 * view.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class CopyTextLongClickListener(private val holder: GuideViewHolder) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val tvLink = holder.link
        val context = tvLink.context
        val text = tvLink.text.toString()
        // Any exception while getting the clipboard or setting the clip skips the toast, but true
        // is still returned, so the long press counts as handled either way.
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
        }catch (e: Exception){
            return true
        }

        Toast.makeText(tvLink.context, "Copied!", Toast.LENGTH_SHORT).show()
        return true
    }
}
