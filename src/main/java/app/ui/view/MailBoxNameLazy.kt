/*
 * Lazily builds mailbox-name data for a MailBoxEditText. Kind 0 yields the recommend_mail_box
 * string array, and any other kind yields a new MailBoxNameAdapter whose clicks go to
 * ItemClickAction(view, 2).
 */
package app.ui.view

import com.ellerix.dback.R
import com.ellerix.dback.widget.MailBoxEditText

import shared.ItemClickAction

class MailBoxNameLazy(
    private val view: MailBoxEditText,
    private val kind: Int
) : (() -> Any?) {

    override fun invoke(): Any? {

        return when (kind) {

            0 -> {
                view.resources.getStringArray(R.array.recommend_mail_box)
            }

            else -> {
                MailBoxNameAdapter(
                    onItemClick = ItemClickAction(view, 2)
                )
            }
        }
    }
}
