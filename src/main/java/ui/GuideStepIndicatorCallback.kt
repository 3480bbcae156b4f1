package ui

import androidx.viewpager2.widget.ViewPager2
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityServiceGuideBinding

/** The service guide's page-change callback: marks the step indicator of the page shown. */
class GuideStepIndicatorCallback(private val activity: BaseActivity<ActivityServiceGuideBinding>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        with(activity.binding) {
            listOf(vStart, vInstall, vLogin, vRecovery).forEachIndexed { i, v -> v.isSelected = i == position }
            listOf(tvStart, tvInstall, tvLogin, tvRecover).forEachIndexed { i, v -> v.isSelected = i == position }
        }
    }
}
