/*
 * Feeds each contactCountsFlow value to one ContactNumUiUpdater; collectLatest cancels an
 * unfinished update when a newer value arrives.
 */
package app.ui

import kotlinx.coroutines.flow.collectLatest
import com.ellerix.dback.ContactManagerActivity

class ContactNumFlowCollector(
    private val activity: ContactManagerActivity
) {

    suspend fun emit() {
        activity.contactManager.contactCountsFlow.collectLatest(ContactNumUiUpdater(activity)::emit)
    }
}
