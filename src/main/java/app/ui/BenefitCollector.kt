package app.ui

import com.ellerix.dback.MyBenefitActivity
import kotlinx.coroutines.flow.collectLatest

class BenefitCollector(
    private val activity: MyBenefitActivity
) {
    /**
     * Hands the view model's uiState and a new MyBenefitVisibilityUpdater to collectLatest.
     */
    suspend fun collect() {
            activity.lazyViewModel.value.stateHolder.flow.collectLatest(
                MyBenefitVisibilityUpdater(activity)
            )
    }
}
