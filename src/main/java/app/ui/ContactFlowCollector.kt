package app.ui

import com.bumptech.glide.c_2
import com.ellerix.dback.ContactManagerActivity

class ContactFlowCollector(
    private val activity: ContactManagerActivity
) {

    suspend fun emit() {
        // Each call builds a new ContactManagerMergeCountCollector bound to this activity.
        c_2.l(activity.contactManager.deleteStateFlow, ContactManagerMergeCountCollector(activity)::emit)
    }
}
