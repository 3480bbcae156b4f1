/*
 * Parses an HTML string into styled text with the legacy block spacing.
 */
package app.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlTextUtil {
    fun fromHtml(source: String): Spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
