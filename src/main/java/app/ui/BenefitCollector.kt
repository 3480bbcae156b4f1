package app.ui

import com.ellerix.dback.MyBenefitActivity

class BenefitCollector(
    private val activity: MyBenefitActivity
) {
    /**
     * Collects the view model's stateHolder flow into a new MyBenefitVisibilityUpdater.
     */
    suspend fun collect() {
            com.bumptech.glide.c_2.l(
                activity.lazyViewModel.value.stateHolder.flow,
                MyBenefitVisibilityUpdater(activity)
            )
    }
}
