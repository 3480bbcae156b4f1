package app.ui

import com.ellerix.dback.MyBenefitActivity

class BenefitCollector(
    private val activity: MyBenefitActivity
) {
    /**
     * Hands the view model's uiState and a new MyBenefitVisibilityUpdater to l.
     */
    suspend fun collect() {
            com.bumptech.glide.c_2.l(
                activity.lazyViewModel.value.stateHolder.flow,
                MyBenefitVisibilityUpdater(activity)
            )
    }
}
