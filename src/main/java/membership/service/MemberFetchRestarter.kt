/*
 * Restarts the member fetch by cancelling any job still held in the repository's sessionJob, then
 * launching a new one in the given scope.
 */
package membership.service

import launcher.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

internal class MemberFetchRestarter(
    private val owner: AuthRepository,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.sessionJob?.cancel()
        owner.sessionJob = CoroutineLauncher.launch(scope) {
            owner.fetchMember()
        }
    }
}
