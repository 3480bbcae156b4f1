package contacts

import account.AppConfigHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import membership.service.MemberFetchRestarter

class RefreshJob {

    suspend fun run() {
        val config = AppConfigHolder.getInstance().client().authRepository
        // MemberFetchRestarter runs on the main thread, and this call suspends until it returns.
        withContext(Dispatchers.Main) {
            MemberFetchRestarter(config)(this)
        }
    }
}
