/*
 * Lists the user's benefits and reacts to purchase results. initView puts a BenefitAdapter over
 * the benefits list with a MyBenefitActionHandler and wires the back and "more benefit" taps.
 * initEvent checks connectivity first and loads permissions through MyBenefitViewModel only when
 * online. Whether online or not, it then starts two collectors in the lifecycle scope.
 * handlePurchaseResult maps a result code to a toast or to a Dispatcher screen opened for result.
 */
package com.ellerix.dback

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import toast.ToastHelper
import com.ellerix.dback.R
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityMyBenefitBinding
import app.membership.ui.BenefitAdapter
import app.ui.BenefitCollector
import app.ui.DefaultStateFactory
import app.ui.MyBenefitActionHandler
import app.ui.MyBenefitClickListener
import app.ui.MyBenefitListCollector
import app.ui2.Dispatcher
import contacts.LoadPermissionsTask
import contacts.MyBenefitViewModel
import purchase.LoadingDialogHolder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import lifecycle.LifecycleScopeProvider
import launcher.CoroutineLauncher

class MyBenefitActivity : BaseActivity<ActivityMyBenefitBinding>() {
    
    companion object {
        @JvmField
        val dispatcher = Dispatcher(28, 0)
        
        @JvmStatic
        fun handlePurchaseResult(activity: MyBenefitActivity, code: Int) {
            // Code 0 shows the success toast and code 4 opens the Dispatcher screen with request
            // 10001. Every other code shows the failure toast.
            if (code != 0) {
                if (code != 4) {
                    ToastHelper.show(R.string.purchase_failed)
                } else {
                    Dispatcher.startForResult(activity, 10001)
                }
            } else {
                ToastHelper.show(R.string.purchase_success)
            }
        }
    }
    
    val loadingDialog = LoadingDialogHolder(24, 0)
    /**
     * Untyped list handed to the adapter and filled by the collectors.
     */
    val benefits = ArrayList<Any>()
    
    lateinit var benefitAdapter: BenefitAdapter
    
    override fun initView(savedInstanceState: Bundle?) {
        benefitAdapter = BenefitAdapter(
            this,
            benefits,
            MyBenefitActionHandler(this)
        )
        
        binding.apply {
            title.ivBack.setOnClickListener(MyBenefitClickListener(this@MyBenefitActivity, 0))
            title.tvTitle.visibility = View.VISIBLE
            title.tvTitle.text = getString(R.string.my_benefits)
            
            rvValidBenefit.adapter = benefitAdapter
            rvValidBenefit.layoutManager = LinearLayoutManager(
                this@MyBenefitActivity,
                RecyclerView.VERTICAL,
                false
            )
            
            tvMoreBenefit.setOnClickListener(MyBenefitClickListener(this@MyBenefitActivity, 1))
            tvEmptyMoreBenefit.setOnClickListener(MyBenefitClickListener(this@MyBenefitActivity, 2))
        }
    }
    
    val lazyViewModel = lazy { ViewModelProvider(this)[MyBenefitViewModel::class.java] }
    /**
     * The value comes from DefaultStateFactory.INSTANCE and is only produced on the first .value
     * access.
     */
    val purchaseRunner = lazy(DefaultStateFactory.INSTANCE)
    
    override fun initEvent() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected: Boolean
        // On Q and later, only Wi-Fi or cellular transport counts as connected, so a network
        // offering only another transport reads as offline. A null active network or null
        // capabilities also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            connected = networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } else {
            // Older releases use activeNetworkInfo; a null info counts as offline.
            connected = manager.activeNetworkInfo?.isConnected ?: false
        }
        // Offline only shows a toast and skips the permission load; the collectors below still
        // start.
        if (!connected) {
            ToastHelper.show(getString(R.string.not_network_connect))
        } else {
            val viewModel = lazyViewModel.value
            // The permission load runs in the ViewModel's scope, separately from the two
            // collectors.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, { LoadPermissionsTask(viewModel).run() }, 3)
        }
        
        val scope = LifecycleScopeProvider.getScope(this)
        CoroutineLauncher.launch(scope, null, 0, { MyBenefitListCollector(this@MyBenefitActivity)() }, 3)
        // Both collectors share the lifecycle scope but run as separate coroutines.
        CoroutineLauncher.launch(scope, null, 0, { BenefitCollector(this@MyBenefitActivity).collect() }, 3)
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
        
        // Bottom system inset becomes root bottom padding so the list stays above the navigation
        // area; other paddings are kept.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.bottom,
        )
    }
}
