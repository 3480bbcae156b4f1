/*
 * Fetches the account's permissions and publishes them for the benefits screen. Status 1 items
 * stay in order, status 2 items are grouped into one InValidBenefitBean appended at the end, and
 * other statuses are dropped. For statuses [1, 2, 1, 3] the emitted list is [first, third,
 * InValidBenefitBean([second])].
 */
package contacts

import com.ellerix.dback.bean.InValidBenefitBean
import com.ellerix.membership.api.bean.PermissionBean
import com.meltevel.android.httpclient.adapter.API
import account.AccountManager

class LoadPermissionsTask(
    private val viewModel: MyBenefitViewModel
) {
    suspend fun run() {
        viewModel.setLoadingMessage(null)
        val authRepository = AccountManager.instance.appConfigHolder.authRepository
        val token = authRepository.account.token
        val response: API<List<PermissionBean>> =
            authRepository.api.getPermissions(authRepository.appId, 0, token)
        // A failed response or null data emits nothing, but the loading state is still hidden
        // below.
        if (response.isSuccess) {
            response.data?.let {
                val valid = mutableListOf<Any>()
                val invalid = mutableListOf<PermissionBean>()
                it.forEachIndexed { _, item ->
                    if (item.status == 1) valid.add(item)
                    else if (item.status == 2) invalid.add(item)
                }
                if (invalid.isNotEmpty()) {
                    valid.add(InValidBenefitBean(invalid))
                }
                viewModel.permissions.emit(valid)
            }
        }
        viewModel.loadingState.hide()
    }
}
