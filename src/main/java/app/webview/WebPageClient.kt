/*
 * Drives a WebActivity's web view and progress bar from page-load events. Each page start clears
 * the error flag, shows the view and starts the progress bar. A load error on the page's own URL
 * sets the flag, and the page is then hidden once loading finishes. tel: links open the dialer
 * instead of loading.
 */
package app.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ellerix.dback.webview.WebActivity

class WebPageClient(val activity: WebActivity) : WebViewClient() {
    var hasError: Boolean = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Errors reported between start and finish of the same load decide whether the view is
        // hidden.
        if (hasError) {
            with(activity) {
                binding.webView.visibility = View.GONE
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Reset per navigation so that a failure on an earlier page does not hide the next one.
        hasError = false
        with(activity) {
            binding.webView.visibility = View.VISIBLE
            binding.pbProgress.startProgress()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // This request-based overload is handled from API 23 on, and the older overload below only
        // handles earlier versions, so one error is not counted twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val eventUrl = request?.url?.toString()
            // Only an error of the page itself counts, not of its sub-resources.
            if (eventUrl == view?.url) {
                hasError = true
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            // Needed because the dial screen is started as a separate task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            true
        } else {
            // false lets the WebView load every non-tel URL itself.
            false
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && failingUrl == view?.url) {
            hasError = true
        }
    }
}
