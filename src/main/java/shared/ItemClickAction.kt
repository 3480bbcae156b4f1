package shared

import android.view.View
import com.ellerix.dback.widget.MailBoxEditText

/** A tap on a mailbox suggestion (kind 2): the field takes the suggestion and the list closes. */
class ItemClickAction(private val view: MailBoxEditText, private val kind: Int) : (String?) -> Unit {
    override fun invoke(item: String?) {
        view.lastText = item
        view.setText(item)
        view.setSelection(view.length())
        view.suggestionList?.visibility = View.GONE
        view.visibilityCallBack?.invoke(View.GONE)
    }
}
