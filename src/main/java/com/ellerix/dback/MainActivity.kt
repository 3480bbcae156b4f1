/*
 * Home screen that fills a three-column grid, wires the header icons and asks the user for a
 * permission before reaching the contact tools. After request 124 is granted, checkTrialOrPurchase
 * decides where to go from the AppConfigHolder singleton. A logged-in VIP opens
 * ContactManagerActivity. A logged-in non-VIP with fewer than three free uses sees the trial
 * dialog, and everyone else goes to PurchaseActivity. initEvent starts one coroutine in the
 * lifecycle scope that runs MainActivityListenerSetter.emit, and onDestroy clears the singleton's
 * listener again.
 */
package com.ellerix.dback

import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.ellerix.dback.R
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityMainBinding
import app.ui.DialogActionImpl
import app.ui.GridSpacingDecoration
import app.ui.MainActivityClickListener
import app.ui.MainActivityListenerSetter
import app.ui.MultiTypeAdapter
import account.AccountManager
import account.AppConfigHolder
import dialog.CommonDialog
import toast.ToastHelper
import toast.ToastMessage
import lifecycle.LifecycleScopeProvider
import launcher.CoroutineLauncher

class MainActivity : BaseActivity<ActivityMainBinding>() {
    
    /**
     * Parallel lists: initView always appends an icon and its title together, so index i in
     * iconIds belongs to index i in titles.
     */
    val iconIds = ArrayList<Int>()
    val titles = ArrayList<String>()
    
    companion object {
        const val defaultRequestCode = 0
    }
    
    /**
     * Built on the first trial offer and kept, so later taps show the same dialog again instead of
     * creating a new one each time.
     */
    var trialDialog: CommonDialog? = null
    
    fun checkTrialOrPurchase() {
        // Both flags must hold. A user flagged VIP but not logged in falls to the else branch and,
        // being logged out, is sent to PurchaseActivity.
        if (AppConfigHolder.getInstance().isLogin() && AppConfigHolder.getInstance().isVip()) {
            // VIP
            ContactManagerActivity.start(this)
        } else {
            // normal
            if (!AppConfigHolder.getInstance().isLogin()) {
                // not logged in
                start(PurchaseActivity::class)
            } else {
                // logged in, still have free trial?
                if (AccountManager.getContactFreeUsedCount() < 3) {
                    // The free-use count must be below 3, so with 2 uses the dialog opens and with
                    // 3 or more the user goes straight to purchase.
                    if (trialDialog == null) {
                        trialDialog = CommonDialog(
                            this,
                            getString(R.string.welcome_to_try_d_back),
                            getString(R.string.buy_now),
                            getString(R.string.free_trial),
                            DialogActionImpl(this, 0x02),
                            description = getString(R.string.free_trials_hint)
                        )
                    }
                    trialDialog?.show()
                } else {
                    // no free trial, go to buy
                    start(PurchaseActivity::class)
                }
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Drops whatever listener the shared holder keeps, so the singleton no longer reaches into
        // this destroyed activity.
        AppConfigHolder.getInstance().listener = null
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // Six pairs are added in this fixed order, and both lists end up holding six entries in
        // matching positions.
        iconIds.add(R.mipmap.ic_photo_recover); titles.add(getString(R.string.photo_recover))
        iconIds.add(R.mipmap.ic_video_recover); titles.add(getString(R.string.video_recover))
        iconIds.add(R.mipmap.ic_message_recover); titles.add(getString(R.string.message_recover))
        iconIds.add(R.mipmap.ic_file_recover); titles.add(getString(R.string.file_recover))
        iconIds.add(R.mipmap.ic_kiki_recover); titles.add(getString(R.string.kik_recover))
        iconIds.add(R.mipmap.ic_whatsapp_recover); titles.add(getString(R.string.whatsapp_recover))
        
        // adapter
        binding.rvService.adapter = MultiTypeAdapter(this, 1)
        // layout manager
        binding.rvService.layoutManager = GridLayoutManager(this, 3)
        // decoration
        binding.rvService.addItemDecoration(
            GridSpacingDecoration(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                9f,
                resources.displayMetrics
            ).toInt(), 3)
        )
        
        // --- event listener ---
        // profile
        binding.ivJumpMine.setOnClickListener(MainActivityClickListener(this, 0))
        // contact list
        binding.ivContact.setOnClickListener(MainActivityClickListener(this, 1))
        // help
        binding.ivHelp.setOnClickListener(MainActivityClickListener(this, 2))
    }
    
    override fun initEvent() {
        // The work runs in this activity's lifecycle scope; the block builds a
        // MainActivityListenerSetter for this activity and calls emit.
        CoroutineLauncher.launch(
            LifecycleScopeProvider.getScope(this),
            null,
            0,
            { MainActivityListenerSetter(this@MainActivity).emit() },
            3
        )
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        
        // Only request code 124 is acted on; results for any other code are passed to super and
        // otherwise ignored.
        when (requestCode) {
            124 -> {
                // An empty result array, as when the request is cancelled, counts as a denial.
                // Only the first permission's result is checked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkTrialOrPurchase()
                } else {
                    // Denial only shows a short toast and does not re-run the trial or purchase
                    // check.
                    val message = ToastMessage()
                    message.content = "Permission Denied"
                    message.duration = Toast.LENGTH_SHORT
                    ToastHelper.show(message)
                }
            }
        }
    }
    
    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        // keep the header below the status bar
        binding.clHeaderContent.setPadding(
            binding.clHeaderContent.paddingLeft,
            insets.top,
            binding.clHeaderContent.paddingRight,
            binding.clHeaderContent.paddingBottom,
        )
    }
}
