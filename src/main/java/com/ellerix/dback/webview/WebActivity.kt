/*
 * initView reads the extras, enables JavaScript and DOM storage, attaches the page client and a
 * chrome client, then loads the page. The chrome client feeds each load percentage to the progress
 * bar and fills the title when no Title extra was given. The toolbar is padded by the status-bar
 * inset, and onDestroy settles any purchase waiting on this page before it tears down the web
 * view.
 */
package com.ellerix.dback.webview

import account.AccountManager
import android.graphics.Rect
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.updatePadding
import app.webview.VisibilityAction
import app.webview.WebPageClient
import com.ellerix.dback.base.BaseActivity
import com.ellerix.dback.databinding.ActivityWebBinding

/**
 * Shows the page of extra Url. Title null -> the page's own title; IsSinglePage -> back closes
 * the screen instead of going back in the page history; IsIcart -> closing the page completes the
 * purchase waiting on it in AccountManager.requestMap (OpenWebPageAction).
 */
class WebActivity : BaseActivity<ActivityWebBinding>() {
    /**
     * Kept after initView because onDestroy uses it as the key into requestMap and as the fallback
     * result.
     */
    var url: String = ""
    var isSinglePage = false
    var isIcart = false

    override fun initView(savedInstanceState: Bundle?) {
        url = intent.getStringExtra("Url") ?: ""
        isSinglePage = intent.getBooleanExtra("IsSinglePage", false)
        isIcart = intent.getBooleanExtra("IsIcart", false)
        val title = intent.getStringExtra("Title")
        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.pbProgress.onReset = VisibilityAction.SHOW
        binding.pbProgress.onMaxReached = VisibilityAction.HIDE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebPageClient(this)
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Each report becomes the bar's new target, and the bar steps toward it.
                binding.pbProgress.targetProgress = newProgress
            }

            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // title is the Title extra captured above, so an explicit title is never replaced
                // by the page's title.
                if (title == null) binding.tvTitle.text = pageTitle
            }
        }
        binding.webView.loadUrl(url)
    }

    override fun initEvent() {
    }

    override fun adaptWindowInsets(insets: Rect) {
        super.adaptWindowInsets(insets)
        // The screen draws under the status bar, so the toolbar is pushed down by its height.
        binding.customToolbar.updatePadding(top = insets.top)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!isSinglePage && binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // This runs only when the screen is really finishing, not when it is recreated. Removing
        // the entry means the waiting purchase is completed once, with the page's current address,
        // or with the starting url if the web view has none. It has to happen before destroy,
        // while the web view's url can still be read.
        if (isIcart && isFinishing) AccountManager.instance().requestMap.remove(url)?.complete(binding.webView.url ?: url)
        binding.webView.destroy()
        super.onDestroy()
    }
}
