package app.ui

import com.bumptech.glide.c_2
import com.ellerix.dback.ContactManagerActivity

class ContactNumFlowCollector(
    private val activity: ContactManagerActivity
) {

    suspend fun emit() {
        // Each call builds a new ContactNumUiUpdater bound to this activity.
        c_2.l(activity.contactManager.resultStateFlow, ContactNumUiUpdater(activity)::emit)
    }
}
