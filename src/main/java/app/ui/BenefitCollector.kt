package app.ui

import com.ellerix.dback.MyBenefitActivity
import kotlinx.coroutines.flow.collectLatest

class BenefitCollector(
    private val activity: MyBenefitActivity
) {
    /**
     * Collects the view model's uiState into a new MyBenefitVisibilityUpdater.
     */
    suspend fun collect() {
            activity.lazyViewModel.value.stateHolder.flow.collectLatest(
                MyBenefitVisibilityUpdater(activity)
            )
    }
}
