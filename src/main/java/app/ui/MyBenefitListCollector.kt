package app.ui

import com.ellerix.dback.MyBenefitActivity

class MyBenefitListCollector(private val activity: MyBenefitActivity) {
    suspend operator fun invoke() {
        val viewModel = activity.lazyViewModel.value
        // Each call pairs benefitListFlow with a new MyBenefitListUpdater for this activity.
        com.bumptech.glide.c_2.l(viewModel.benefitListFlow, MyBenefitListUpdater(activity))
    }
}
