/*
 * Collects the member flow shared through AppConfigHolder and passes each latest member pair to
 * PurchaseMemberCollector on this activity.
 */
package app.ui

import account.AppConfigHolder
import com.ellerix.dback.PurchaseActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun PurchaseActivity.PurchaseMemberFlowCollector() {
    AppConfigHolder.getInstance().run {
        val flow = memberFlow
        flow.collectLatest { memberInfo -> PurchaseMemberCollector(memberInfo) }
    }
}
