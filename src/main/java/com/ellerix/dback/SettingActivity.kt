/*
 * Shows the account settings screen. initView fills email and name from intent extras, chooses the
 * VIP badge from two boolean extras, and gives logout, back, the email row and the name row each a
 * SettingClickListener with indexes 0 to 3. showAccountDialog builds a CommonDialog with a colored
 * markup message and an OK label on first use, then shows it. The title bar is padded by the top
 * inset only.
 */
package com.ellerix.dback

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import android.content.Intent
import com.ellerix.dback.webview.WebActivity
import app.ui.SettingClickListener
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivitySettingBinding
import dialog.CommonDialog

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    var logoutDialog: CommonDialog? = null
    var accountDialogCache: CommonDialog? = null

    companion object {
        const val RESULT_CODE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            if (this@SettingActivity.intent != null) {
                // A missing extra yields null, shown here as empty text.
                this.tvEmail.text = this@SettingActivity.intent.getStringExtra("EMAIL_KEY") ?: ""
                this.tvName.text = this@SettingActivity.intent.getStringExtra("NAME_KEY") ?: ""
                // VIP_KEY wins: with both flags true the hat icon shows, the expire icon shows
                // only when VIP is false, and the badge is hidden when both are false or absent.
                if (this@SettingActivity.intent.getBooleanExtra("VIP_KEY", false)) {
                    binding.ivVipFlag.visibility = View.VISIBLE
                    binding.ivVipFlag.setImageResource(R.mipmap.ic_vip_hat_14)
                } else {
                    if (this@SettingActivity.intent.getBooleanExtra("EXPIRE_KEY", false)) {
                        binding.ivVipFlag.visibility = View.VISIBLE
                        binding.ivVipFlag.setImageResource(R.mipmap.ic_vip_small_expire)
                    } else {
                        binding.ivVipFlag.visibility = View.GONE
                    }
                }
            }

            this.tvLogout.setOnClickListener(SettingClickListener(this@SettingActivity, 0))
            this.title.ivBack.setOnClickListener(SettingClickListener(this@SettingActivity, 1))
            this.clEmail.setOnClickListener(SettingClickListener(this@SettingActivity, 2))
            this.clName.setOnClickListener(SettingClickListener(this@SettingActivity, 3))

        }

    }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
    }

    override fun initEvent() {
    }

    fun showAccountDialog() {
        // The dialog is built once and reused on later calls.
        if (accountDialogCache == null) {
            accountDialogCache = CommonDialog(this, "<font color=\"#1E173D\">Please go to </font>" +
                    "<font color=\"#207CFB\">account.vendor.example</font>" +
                    "<font color=\"#1E173D\"> <br>to manage personal information</font>",
                    getString(R.string.ok),
                    "",
                    null,
                    false,
                    null)
        }

        // Set on every call, outside the null check, so the reused dialog keeps opening
        // WebActivity with the account page as its Url extra.
        accountDialogCache?.cancelAction = {
            startActivity(Intent(this, WebActivity::class.java).putExtra("Url", "https://account.vendor.example/"))
        }
        accountDialogCache?.show()
    }


}
