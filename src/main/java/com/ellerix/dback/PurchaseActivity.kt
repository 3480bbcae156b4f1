/*
 * Runs the membership purchase screen. initView syncs the login state, binds SkuAdapter to
 * purchaseItems in a horizontal list, and linkifies the policy and SKU description text. It also
 * gives back, login, sign-up and buy-now a PurchaseClickListener with indexes 0 to 3. initEvent
 * checks connectivity before the product fetch, then launches three collectors on the activity's
 * lifecycle scope. refreshLoginState can be called again to re-sync the login views with
 * AppConfigHolder.
 */
package com.ellerix.dback

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.updatePadding
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import account.AppConfigHolder
import common.PolicyLinkSpan
import launcher.CoroutineLauncher
import purchase.LoadingDialogHolder
import lifecycle.LifecycleScopeProvider
import app.membership.ui.SkuAdapter
import spannable.linkify
import app.ui.DefaultStateFactory
import app.ui.PurchaseClickListener
import app.ui.PurchaseFlowCollector
import app.ui.PurchaseMemberFlowCollector
import app.ui.PurchaseItemClickListener
import app.ui.PurchaseLinkHandler
import app.ui.PurchaseStateFlowStarter
import contacts.PurchaseViewModel
import contacts.ProductListFetcher
import toast.ToastHelper
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.bean.ProductBean
import com.ellerix.dback.databinding.ActivityPurchaseBinding
import androidx.lifecycle.viewModelScope

class PurchaseActivity : BaseActivity<ActivityPurchaseBinding>() {
    val loadingDialog = LoadingDialogHolder(24, 0)
    val viewModel: PurchaseViewModel by viewModels()
    /**
     * Index into purchaseItems, starting at the first entry; no code in this file changes it.
     */
    var selectedIndex: Int = 0
    /**
     * Starts empty and is never filled here, so the SKU list shows only what other code adds to
     * it.
     */
    val purchaseItems = ArrayList<ProductBean>()
    var purchaseAdapter: SkuAdapter? = null
    /**
     * Assigned with = rather than by, so this field holds the Lazy wrapper itself, and its value
     * is created on the first read of .value.
     */
    val purchaseRunner = lazy(DefaultStateFactory.INSTANCE)

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, PurchaseActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.run {
            // Runs first so the please-login block and the email line are in the right state
            // before any listener is attached.
            refreshLoginState()

            //初始化 会员列表
            purchaseAdapter = SkuAdapter(this@PurchaseActivity, purchaseItems, PurchaseItemClickListener(this@PurchaseActivity)).also {
                binding.rvPurchaseList.adapter = it
                binding.rvPurchaseList.layoutManager = LinearLayoutManager(this@PurchaseActivity, LinearLayoutManager.HORIZONTAL, false)
            }


            val policy = getString(R.string.policy)
            val termsAndCondition = getString(R.string.terms_conditions)
            // The same policy and terms labels go into the format string and into PolicyLinkSpan,
            // so the span gets the exact words that appear in the text.
            val policyText = getString(R.string.purchase_policy, policy, termsAndCondition)
            binding.tvPurchasePolicy.text = policyText.linkify(PolicyLinkSpan(policy, this@PurchaseActivity, termsAndCondition, 2))
            // Without LinkMovementMethod, clickable spans in a TextView do not respond to taps.
            binding.tvPurchasePolicy.movementMethod = LinkMovementMethod.getInstance()

            //点击事件监听
            title.apply {
                this.ivBack.setOnClickListener(PurchaseClickListener(this@PurchaseActivity, 0))
                this.tvTitle.visibility = View.VISIBLE
                this.tvTitle.text = getString(R.string.get_more_benefits)
            }
            tvLogin.setOnClickListener(PurchaseClickListener(this@PurchaseActivity, 1))
            tvSignUp.setOnClickListener(PurchaseClickListener(this@PurchaseActivity, 2))
            tvBuyNow.setOnClickListener(PurchaseClickListener(this@PurchaseActivity, 3))
            tvSkuDesc.movementMethod = LinkMovementMethod.getInstance()
            tvSkuDesc.text = stringRes(R.string.purchase_desc4).linkify(PurchaseLinkHandler(this@PurchaseActivity, 3))
        }


    }


    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        binding.title.root.updatePadding(top = insets.top)
        binding.root.updatePadding(bottom = insets.bottom)
    }


    override fun initEvent() {
        //判断网络
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var connected = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities: NetworkCapabilities? = manager.getNetworkCapabilities(manager.activeNetwork)
            // && binds tighter than ||, so the network counts as offline when capabilities are
            // null or it has neither Wi-Fi nor cellular transport; an Ethernet-only network, for
            // example, sets connected to false.
            if (networkCapabilities == null ||
                !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                connected = false
            }
        } else {
            val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                connected = false
            }
        }
        // The SKU fetch starts only when online. Otherwise not_network_connect is shown as a toast, and
        // purchaseItems stays as it was.
        if (connected) {
            // The fetch runs in viewModelScope, which outlives a configuration change, while the
            // collectors below use the activity's lifecycle scope.
            CoroutineLauncher.launch(viewModel.viewModelScope, null, 0, { ProductListFetcher(viewModel).fetch() }, 3)
        } else {
            ToastHelper.show(getString(R.string.not_network_connect))
        }

        // These three launches run whatever the connectivity result was.
        val scope = LifecycleScopeProvider.getScope(this@PurchaseActivity)
        CoroutineLauncher.launch(scope, null, 0, { PurchaseMemberFlowCollector() }, 3)
        CoroutineLauncher.launch(scope, null, 0, { PurchaseStateFlowStarter(this@PurchaseActivity).emit() }, 3)
        CoroutineLauncher.launch(scope, null, 0, { PurchaseFlowCollector(this@PurchaseActivity).emit() }, 3)
    }

    fun refreshLoginState() {
        binding.run {
            // Exactly one of clPleaseLogin and tvEmail is visible: logged out shows the prompt,
            // logged in shows the email.
            if (!AppConfigHolder.getInstance().isLogin()) {
                this.clPleaseLogin.visibility = View.VISIBLE
                this.tvEmail.visibility = View.GONE
            } else {
                this.tvEmail.visibility = View.VISIBLE
                this.clPleaseLogin.visibility = View.GONE
            }
        }
    }


}
