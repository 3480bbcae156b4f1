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
import com.bumptech.glide.c_2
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
import dialog.CommonDialog
import purchase.LoadingDialogHolder
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.f0_2
import lifecycle.LifecycleScopeProvider
import launcher.CoroutineLauncher

class MyBenefitActivity : BaseActivity<ActivityMyBenefitBinding>() {
    
    companion object {
        @JvmField
        val dispatcher = Dispatcher(28, 0)
        
        @JvmStatic
        fun handlePurchaseResult(activity: MyBenefitActivity, code: Int) {
            if (code != 0) {
                if (code != 4) {
                    c_2.w0(R.string.purchase_failed)
                } else {
                    Dispatcher.startForResult(activity, 10001)
                }
            } else {
                c_2.w0(R.string.purchase_success)
            }
        }
    }
    
    var vipRepository: CommonDialog? = null
    
    val helper = LoadingDialogHolder(24, 0)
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
    val lazyUnused = lazy(DefaultStateFactory.INSTANCE)
    
    override fun initEvent() {
        val systemService = getSystemService(Context.CONNECTIVITY_SERVICE)
        val manager = systemService as ConnectivityManager
        val activeNetwork: Boolean
        // From Android Q on, only Wi-Fi or cellular transport counts as connected, so other
        // transports read as offline. A null active network gives false on both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            activeNetwork = networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } else {
            activeNetwork = manager.activeNetworkInfo?.isConnected ?: false
        }
        // Offline, the permission load is skipped and a message is shown instead.
        if (!activeNetwork) {
            c_2.x0(getString(R.string.not_network_connect), null, 14)
        } else {
            val viewModel = lazyViewModel.value as MyBenefitViewModel
            CoroutineLauncher.launch(f0_2.z(viewModel), null, 0, { LoadPermissionsTask(viewModel).run() }, 3)
        }
        
        // The collectors start whether or not there is a network, so the list still reacts to
        // later data.
        val scope = LifecycleScopeProvider.getScope(this)
        CoroutineLauncher.launch(scope, null, 0, { MyBenefitListCollector(this@MyBenefitActivity)() }, 3)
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
        
        // The bottom inset becomes root padding so the list and buttons stay above the navigation
        // bar.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.bottom,
        )
    }
}
