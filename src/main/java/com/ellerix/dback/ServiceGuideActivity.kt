/*
 * Shows a four-page setup guide. initView builds guideItems, hands them to GuideAdapter inside the
 * ViewPager2 along with a GuidePageClickListener, and registers a GuideStepIndicatorCallback for
 * page changes; vStart is marked selected before any page callback runs. adaptWindowInsets pads
 * the title bar at the top and the root at the bottom.
 */
package com.ellerix.dback

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.updatePadding
import app.ui.GuideAdapter
import app.ui.GuidePageClickListener
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.bean.GuideBean
import com.ellerix.dback.databinding.ActivityServiceGuideBinding
import ui.BackClickListener
import ui.GuideStepIndicatorCallback

class ServiceGuideActivity : BaseActivity<ActivityServiceGuideBinding>() {
    val guideItems: ArrayList<GuideBean> = ArrayList<GuideBean>()

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, ServiceGuideActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initEvent() {
    }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
        binding.root.updatePadding(bottom = insets.bottom)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only step 1 carries a URL; the other steps pass an empty string. Button labels run next,
        // done, next, ok.
        guideItems.add(GuideBean(1, getString(R.string.start_guide_hint), "http://www.vendor.example/data-recovery-software/guide/", getString(R.string.next)))
        guideItems.add(GuideBean(2, getString(R.string.install_guide_hint), "", getString(R.string.done)))
        guideItems.add(GuideBean(3, getString(R.string.login_guide_hint), "", getString(R.string.next)))
        guideItems.add(GuideBean(4, getString(R.string.recovery_guide_hint), "", getString(R.string.ok)))

        binding.vStart.isSelected = true

        // also returns the ViewPager2 itself, so the callback is registered on the same view after
        // its adapter is set.
        binding.vpGuideContent.also {
            it.adapter = GuideAdapter(guideItems, GuidePageClickListener(this@ServiceGuideActivity))
        }.registerOnPageChangeCallback(GuideStepIndicatorCallback(this@ServiceGuideActivity))

        binding.title.ivBack.setOnClickListener(BackClickListener(this@ServiceGuideActivity, 6))
    }


}
