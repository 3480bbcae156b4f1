/*
 * Shows a static help page. initView fills two parallel lists with four icon resources and four
 * matching strings, then sets up a two-column grid with 10dp spacing whose adapter receives this
 * activity and type 0. The back arrow finishes the activity, and initEvent does nothing.
 */
package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.GridSpacingDecoration
import app.ui.MultiTypeAdapter
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityHelpCenterBinding

class HelpCenterActivity : BaseActivity<ActivityHelpCenterBinding>() {
    /**
     * iconList and textList are parallel: entry i of each belongs to the same help item, so they
     * must be added to in pairs.
     */
    val iconList = arrayListOf<Int>()
    val textList = arrayListOf<String>()

    override fun initEvent() {
    }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
    }

    override fun initView(savedInstanceState: Bundle?) {
        iconList.add(R.mipmap.ic_smartfirst)
        textList.add(getString(R.string.help_center_content_one))
        iconList.add(R.mipmap.ic_smartlast)
        textList.add(getString(R.string.help_center_content_two))
        iconList.add(R.mipmap.ic_smartsecond)
        textList.add(getString(R.string.help_center_content_three))
        iconList.add(R.mipmap.ic_smartthird)
        textList.add(getString(R.string.help_center_content_four))
        // 标题设置初始化
        with(binding) {
            title.ivBack.setOnClickListener { finish() }
            rvContent.adapter = MultiTypeAdapter(this@HelpCenterActivity, 0)
            rvContent.layoutManager = GridLayoutManager(this@HelpCenterActivity, 2)
            rvContent.addItemDecoration(
                GridSpacingDecoration(
                    spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt(),
                    spanCount = 2,
                ),
            )
        }
    }
}
