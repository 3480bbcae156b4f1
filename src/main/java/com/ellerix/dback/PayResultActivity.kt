/*
 * Shows the purchase-result screen: initView gives the back icon and the more-benefits text each a
 * PayResultClickListener built from this activity and its own index, 0 and 1, and
 * adaptWindowInsets pushes the title bar below the top inset.
 */
package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.updatePadding
import app.ui.PayResultClickListener
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityPaySuccessBinding

/**
 * 购买结果页面
 *
 *
 */
class PayResultActivity : BaseActivity<ActivityPaySuccessBinding>() {

    companion object {
        const val RESULT_CODE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.run {
            this.title.ivBack.setOnClickListener(PayResultClickListener(this@PayResultActivity, 0))
            this.tvMoreBenefit.setOnClickListener(PayResultClickListener(this@PayResultActivity, 1))
        }
    }


    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
    }

    override fun initEvent() {
    }


}
