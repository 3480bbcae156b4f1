package app.ui

import app.membership.ui.ContactHolder
import com.ellerix.dback.DeleteContactActivity

/** The delete-contacts screen as its list and section headers reach it. */
class ContactDeleteHost(val activity: DeleteContactActivity) {
    fun onDeleteContactItemClicked(holder: ContactHolder, position: Int) =
        ActionClickListener(activity.contactAdapter!!, holder, 2).onClick(holder.selectIcon)
}
