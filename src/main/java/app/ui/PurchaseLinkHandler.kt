/*
 * Serves as the link callback for the purchase screen, with the link type chosen at construction.
 * Types 0 to 2 treat the argument as the clicked View and open the privacy policy, the terms, or a
 * community invite link. Any other type treats the argument as a SpanLinkBuilder. It attaches
 * type-2 handlers to the purchase description's links and colors each occurrence of that
 * description text with the text_primary color.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.R
import com.ellerix.dback.webview.WebActivity
import text.span.SpanLinkBuilder

class PurchaseLinkHandler(
    private val activity: PurchaseActivity,
    private val linkType: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (linkType) {
            0, 1, 2 -> {
                // The cast throws ClassCastException if types 0 to 2 receive anything other than a
                // View.
                openUrl(p1 as View)
            }

            else -> {
                val builder = p1 as SpanLinkBuilder

                val text = activity.stringRes(R.string.purchase_desc_span)
                // Clicks on these links go to a new handler of type 2, so they open the invite
                // link rather than the policy pages.
                builder.applyLinks(
                    text,
                    onClick = PurchaseLinkHandler(activity = activity, 2)
                )
                val colorPrimary = activity.colorRes(R.color.text_primary)
                val charSequence = builder.text
                // If the string resource comes back null, the builder's whole text is searched
                // for, so the entire text gets colored.
                val toFind = text ?: charSequence.toString()
                var start = charSequence.indexOf(toFind, 0)
                while (start != -1) {
                    val spanFlags = builder.spanFlags
                    charSequence.setSpan(
                        ForegroundColorSpan(colorPrimary),
                        start,
                        toFind.length + start,
                        spanFlags
                    )
                    // The search resumes one character after the last match, so overlapping
                    // occurrences are colored too; "aa" in "aaa" matches at 0 and at 1.
                    start = charSequence.indexOf(toFind, start + 1)
                }
            }
        }
    }

    /**
     * Types 0 and 1 open the in-app WebActivity with no title and all three flags false, while any
     * other type opens the invite link in an external viewer.
     */
    private fun openUrl(view: View) {
        val context: Context = activity
        when (linkType) {
            0 -> {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("Url", "https://www.appvendor.example/company/privacy-policy/")
                intent.putExtra("Title", null as String?)
                intent.putExtra("IsSinglePage", false)
                intent.putExtra("OutOnNewUrl", false)
                intent.putExtra("IsIcart", false)
                context.startActivity(intent)
            }
            1 -> {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("Url", "https://www.appvendor.example/company/terms-conditions/")
                intent.putExtra("Title", null as String?)
                intent.putExtra("IsSinglePage", false)
                intent.putExtra("OutOnNewUrl", false)
                intent.putExtra("IsIcart", false)
                context.startActivity(intent)
            }
            else -> {
                // Any exception, such as no installed app being able to handle the link, is
                // swallowed, so the click then does nothing.
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.setData(Uri.parse("https://discord.com/invite/example/"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
        }
    }

}
