/*
 * Profile screen that shows either the logged-in user's details or login and sign-up prompts, plus
 * menu rows. refreshLoginState reads the login flag from AppConfigHolder and toggles the views.
 * When logged in, it also runs a RefreshJob in the MineViewModel's scope. initView calls it once
 * and then maps every tappable view to MineMenuClickListener by index. openSettings builds the
 * extras for SettingActivity from the current member. Results for requests 10003 and 10004 call
 * refreshLoginState again.
 */
package com.ellerix.dback

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityMineBinding
import com.ellerix.membership.api.bean.MemberBean
import app.ui.MineDataLoader
import app.ui.MineMenuClickListener
import account.AppConfigHolder
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import viewmodel.MineViewModel
import contacts.RefreshJob
import appinfo.AppInfo
import lifecycle.LifecycleScopeProvider
import launcher.CoroutineLauncher
import androidx.lifecycle.viewModelScope

class MineActivity : BaseActivity<ActivityMineBinding>() {
    
    companion object {
        /**
         * Launch helper that needs only a Context; it starts this activity without flags or
         * extras.
         */
        fun start(context: Context) = context.startActivity(Intent(context, MineActivity::class.java))
    }
    
    val lazyViewModel = lazy { ViewModelProvider(this)[MineViewModel::class.java] }
    
    /**
     * Does nothing when logged out or when no member is loaded.
     */
    fun openSettings() {
        if (AppConfigHolder.getInstance().isLogin()) {
            // The flow's value must be a Pair, or the cast throws; its second element is read as a
            // nullable MemberBean.
            val member = (AppConfigHolder.getInstance().memberStore.memberFlow.value as Pair<*, *>).second as MemberBean?
            if (member != null) {
                // With first name Ann and last name Lee the name is "Ann Lee"; an empty or null
                // last name gives just "Ann".
                val name = if (!TextUtils.isEmpty(member.lastName)) {
                    member.firstName + " " + member.lastName
                } else {
                    member.firstName
                }
                // the membership counts as expired when a non-VIP user's failure time (in seconds) has passed
                val expired = if (!AppConfigHolder.getInstance().isVip() && member.permission != null) {
                    // failureTime is a string of epoch seconds compared to the current time in
                    // seconds. At 2,000,000 ms now (2000 s), a failureTime of 1000 is expired. A
                    // non-numeric value makes parseLong throw.
                    java.lang.Long.parseLong(member.permission!!.failureTime) < System.currentTimeMillis() / 1000
                } else {
                    // VIP users, and members without permission data, never count as expired.
                    false
                }
                val email = member.email
                val isVip = AppConfigHolder.getInstance().isVip()
                val intent = Intent(this, SettingActivity::class.java)
                intent.putExtra("EMAIL_KEY", email)
                intent.putExtra("NAME_KEY", name)
                intent.putExtra("VIP_KEY", isVip)
                intent.putExtra("EXPIRE_KEY", expired)
                // Code 10004 is watched in onActivityResult, so an OK return refreshes the login
                // state.
                startActivityForResult(intent, 10004)
            }
        }
    }
    
    fun refreshLoginState() {
        val isLogin = AppConfigHolder.getInstance().isLogin()
        
        // The refresh job runs in the ViewModel's scope, so it is tied to the ViewModel rather
        // than this view.
        if (isLogin) {
            val viewModel = lazyViewModel.value
            CoroutineLauncher.launch(
                viewModel.viewModelScope,
                null,
                0,
                { RefreshJob().run() },
                3
            )
        }
        
        binding.apply {
            // Logged-in state shows name, email and the settings icon and hides the login panel;
            // logged-out state does the reverse.
            if (isLogin) {
                tvNickName.visibility = View.VISIBLE
                tvEamil.visibility = View.VISIBLE
                
                clPleaseLogin.visibility = View.GONE
                
                // icon setting
                ivSetting.visibility = View.VISIBLE
            } else {
                tvNickName.visibility = View.GONE
                tvEamil.visibility = View.GONE
                
                clPleaseLogin.visibility = View.VISIBLE
                
                // icon setting
                ivSetting.visibility = View.GONE
            }
        }
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // Runs before the listeners are set, so visibility matches the login state from the first
        // frame.
        refreshLoginState()
        
        binding.apply {
            // All taps go through one listener type; the integer picks the action, and the same
            // listener handles 0 through 12.
            title.ivBack.setOnClickListener(MineMenuClickListener(this@MineActivity, 0))
            
            // login
            tvLogin.setOnClickListener(MineMenuClickListener(this@MineActivity, 4))
            
            // sign up
            tvSignUp.setOnClickListener(MineMenuClickListener(this@MineActivity, 5))
            
            ivSetting.setOnClickListener(MineMenuClickListener(this@MineActivity, 6))
            
            tvNickName.setOnClickListener(MineMenuClickListener(this@MineActivity, 7))
            ivAvatar.setOnClickListener(MineMenuClickListener(this@MineActivity, 8))
            tvEamil.setOnClickListener(MineMenuClickListener(this@MineActivity, 9))
            
            clVipPanel.setOnClickListener(MineMenuClickListener(this@MineActivity, 10))
            
            // send feed back
            clFeedback.setOnClickListener(MineMenuClickListener(this@MineActivity, 11))
            
            // app upgrade
            clAppUpgrade.setOnClickListener(MineMenuClickListener(this@MineActivity, 12))
            
            // terms of service
            clTermsOfService.setOnClickListener(MineMenuClickListener(this@MineActivity, 1))
            
            // policy
            clPolicy.setOnClickListener(MineMenuClickListener(this@MineActivity, 2))
            
            tvRightText.setOnClickListener(MineMenuClickListener(this@MineActivity, 3))
            
            // An empty version name hides the label; "1.2" shows as "v1.2".
            if(!TextUtils.isEmpty(AppInfo.getVersionName(this@MineActivity))) {
                tvVersion.text = "v" + AppInfo.getVersionName(this@MineActivity)
            } else {
                tvVersion.visibility = View.GONE
            }
        }
    }
    
    override fun initEvent() {
        CoroutineLauncher.launch(
            LifecycleScopeProvider.getScope(this),
            null,
            0,
            { MineDataLoader(this@MineActivity)(this) },
            3
        )
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Both settings (10004) and 10003 trigger the same refresh on OK; other codes and non-OK
        // results do nothing.
        when(requestCode) {
            10003 -> {
                if(resultCode == RESULT_OK) {
                    refreshLoginState()
                }
            }
            10004 -> {
                if(resultCode == RESULT_OK) {
                    refreshLoginState()
                }
            }
        }
    }
    
    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        // keep the title below the status bar
        binding.title.root.setPadding(
            binding.title.root.paddingLeft,
            insets.top,
            binding.title.root.paddingRight,
            binding.title.root.paddingBottom,
        )
    }
}
