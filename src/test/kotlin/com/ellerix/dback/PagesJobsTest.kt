package com.ellerix.dback

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import account.AccountManager
import com.ellerix.dback.webview.WebActivity
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J4 help centre, J18 feedback, J19 service guide, J20 web pages. */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webPageLoadsItsUrlWithTitleAndProgressDialsTelAndReleasesItsPurchaseWaiter() {
        val url = "https://www.vendor.example/company/terms-conditions/"
        val waiter = CompletableDeferred<String>().also { AccountManager.instance().requestMap[url] = it }
        val controller = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("Url", url).putExtra("IsIcart", true)).setup()
        val page = controller.get()
        val web = page.binding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        web.webViewClient.onPageStarted(web, url, null)
        web.webChromeClient!!.onReceivedTitle(web, "Terms")
        idle()
        assertEquals(View.VISIBLE, page.binding.pbProgress.visibility)
        assertEquals("Terms", page.binding.tvTitle.text.toString())
        web.webChromeClient!!.onProgressChanged(web, 100)
        idle(2)
        assertEquals(100, page.binding.pbProgress.progress)
        assertEquals(View.GONE, page.binding.pbProgress.visibility)
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request("tel:+1234")))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+1234", dial.action to dial.dataString)
        page.binding.ivBack.performClick()
        assertTrue(page.isFinishing)
        controller.destroy()
        assertTrue(waiter.isCompleted && !AccountManager.instance().requestMap.containsKey(url))
    }
}
