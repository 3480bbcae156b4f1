package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.ContactManagerActivity

class ContactFlowCollector(
    private val activity: ContactManagerActivity
) {

    suspend fun emit() {
        // Each call builds a new ContactManagerMergeCountCollector bound to this activity.
        activity.contactManager.duplicateGroupsFlow.collectLatest(ContactManagerMergeCountCollector(activity)::emit)
    }
}
