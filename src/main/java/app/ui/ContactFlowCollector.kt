package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.ContactManagerActivity

class ContactFlowCollector(
    private val activity: ContactManagerActivity
) {

    suspend fun emit() {
        // Each call builds a new ContactManagerMergeCountCollector bound to this activity.
        activity.contactManager.deleteStateFlow.collectLatest(ContactManagerMergeCountCollector(activity)::emit)
    }
}
