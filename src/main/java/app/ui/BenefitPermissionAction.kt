/*
 * Requests a permission purchase for one benefit entry, wrapping the request in the activity's
 * loading dialog and passing the result to MyBenefitActivity.handlePurchaseResult. Normally
 * position indexes activity.benefits. When requestAllPermissions is set, position instead indexes
 * the data list of an InValidBenefitBean, and that bean must be the last benefit.
 */
package app.ui

import app.billing.sku.PermissionMode
import com.ellerix.dback.MyBenefitActivity
import com.ellerix.dback.bean.InValidBenefitBean
import com.ellerix.membership.api.bean.PermissionBean

class BenefitPermissionAction(
    private val requestAllPermissions: Boolean,
    private val position: Int,
    private val activity: MyBenefitActivity
) {
    suspend fun run() {
        // The direct request runs only when position is in range and that entry is a
        // PermissionBean; otherwise nothing is requested unless requestAllPermissions holds.
        if (requestAllPermissions || position >= activity.benefits.size || activity.benefits[position] !is PermissionBean) {
            if (requestAllPermissions && activity.benefits.size > 0 && activity.benefits[activity.benefits.size - 1] is InValidBenefitBean) {
                activity.loadingDialog.show(activity)
                val inValidBenefitBean = activity.benefits[activity.benefits.size - 1] as InValidBenefitBean
                if (position < inValidBenefitBean.data.size) {
                    val result = activity.purchaseRunner.value
                        .requestPermission(inValidBenefitBean.data[position] as PermissionBean, null, PermissionMode.Either)
                    MyBenefitActivity.handlePurchaseResult(activity, result)
                }
                activity.loadingDialog.hide(activity)
            }
        } else {
            activity.loadingDialog.show(activity)
            val result = activity.purchaseRunner.value
                .requestPermission(activity.benefits[position] as PermissionBean, null, PermissionMode.Either)
            MyBenefitActivity.handlePurchaseResult(activity, result)
            activity.loadingDialog.hide(activity)
        }
    }
}
