/*
 * Collects the benefit list flow and hands each emitted list to a MyBenefitListUpdater bound to
 * this activity.
 */
package app.ui

import com.ellerix.dback.MyBenefitActivity
import kotlinx.coroutines.flow.collectLatest

class MyBenefitListCollector(private val activity: MyBenefitActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        viewModel.benefitListFlow.collectLatest(MyBenefitListUpdater(activity))
    }
}
