/*
 * Exercises the feedback page and the web page against the stub server, with the network state and
 * the gallery pick played by the test. Feedback tests fill the fields, answer the pick request
 * with a small cache file and submit. Then they watch toasts, the server's stored feedback and
 * uploads, and whether the page finishes. The failing-upload case swaps dback.server for a local
 * socket that always answers 500, restoring the stub in finally. The web page test calls the
 * WebView's client hooks by hand, as Robolectric's WebView loads nothing, and checks that
 * destroying the page releases its waiter in AccountManager.
 */
package com.ellerix.dback

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import account.AccountManager
import com.ellerix.dback.webview.WebActivity
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import java.time.Duration

/** Help centre, feedback, service guide, web pages. */
@RunWith(RobolectricTestRunner::class)
class PagesJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer.start()

    /**
     * With 0 seconds only tasks already due run; a count of seconds also runs delayed tasks due
     * within that time.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * A minimal main-frame GET request with a gesture, enough for the client's error and
     * URL-override hooks.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // No active network info stands for offline; the early return leaves the capabilities as
        // they were.
        if (!on) return shadowOf(cm).setActiveNetworkInfo(null)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // Online means Wi-Fi transport on the active network's capabilities.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun until(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        // Polls every 20 ms while turning the looper, so posted UI work and background replies
        // both get to run.
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        // Checking once more after the loop makes a timeout fail the test instead of passing
        // silently.
        assertTrue(done())
    }

    /**
     * Written once, on first use; the three bytes are compared with what the server stored.
     */
    private val picture by lazy { File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(7, 8, 9)) } }

    /** Taps the add-picture icon and answers the gallery pick with [picture]. */
    private fun pickPicture(page: FeedbackActivity) {
        page.binding.ivAddPic.performClick()
        // Taking the pick request off the queue also checks that the tap asked for one.
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick as the gallery would, with RESULT_OK and the file's URI as data.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    @Test
    fun feedbackWithPictureReachesTheServer() {
        online(true)
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        with(page.binding) {
            etEmail.setText("me@example.com")
            etQuestion.setText("Contacts vanish after merge")
            pickPicture(page)
            // With a picture chosen, the cover shows it and the add icon hides.
            assertEquals(View.VISIBLE to View.GONE, ivCover.visibility to ivAddPic.visibility)
            tvSubmit.performClick()
        }
        // The page finishes only after the server accepts the feedback.
        until { page.isFinishing }
        assertEquals("Feedback Success", ShadowToast.getTextOfLatestToast())
        val sent = server.feedback.last()
        assertEquals("me@example.com" to "Contacts vanish after merge", sent["email"] to sent["content"])
        assertEquals(listOf<Byte>(7, 8, 9), server.uploads.values.last().bytes.toList())
    }

    @Test
    fun feedbackChecksPictureRemovalAndErrorPaths() {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = page.binding
        // Both fields are needed; a picture does not count.
        b.etQuestion.setText("Where is my backup?")
        pickPicture(page)
        // The email field is still empty, so the picture alone leaves submit off.
        assertFalse(b.tvSubmit.isEnabled)
        b.ivDelete.performClick()
        assertEquals(View.GONE to View.VISIBLE, b.ivCover.visibility to b.ivAddPic.visibility)
        // Any text in both fields turns submit on; the email's format is left to the server's
        // answer below.
        b.etEmail.setText("me at example")
        assertTrue(b.tvSubmit.isEnabled)
        // Offline: its message, nothing sent.
        online(false)
        b.tvSubmit.performClick()
        assertEquals(app.getString(R.string.not_network_connect_two), ShadowToast.getTextOfLatestToast())
        // The server answers a code other than 1: its message is shown and the page stays.
        online(true)
        // The count before submitting shows the rejected feedback was not stored.
        val stored = server.feedback.size
        b.tvSubmit.performClick()
        until { ShadowToast.getTextOfLatestToast() == "Please enter a valid email address" }
        assertEquals(stored, server.feedback.size)
        // An upload that keeps failing is tried 3 times, then the network error shows.
        val attempts = AtomicInteger()
        val failing = ServerSocket(0)
        thread(isDaemon = true) {
            // Each connection reads the header lines up to the blank one, skips the body by its
            // Content-Length, counts the attempt and answers 500 with an empty body, then closes.
            while (true) failing.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                val head = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
                input.skip(head.firstNotNullOf { Regex("(?i)content-length: (\\d+)").find(it) }.groupValues[1].toLong())
                attempts.incrementAndGet()
                socket.getOutputStream().write("HTTP/1.1 500 Down\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            }
        }
        // The client's base URL now points at the failing socket for the upload below.
        System.setProperty("dback.server", "http://127.0.0.1:${failing.localPort}")
        try {
            pickPicture(page)
            b.etEmail.setText("me@example.com")
            b.tvSubmit.performClick()
            until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_network) }
            // Three attempts: the first try and the retries before the network error shows.
            assertEquals(3, attempts.get())
            assertFalse(page.isFinishing)
        } finally {
            StubServer.start()
        }
    }

    @Test
    fun webPageLoadsItsUrlWithTitleAndProgressDialsTelAndReleasesItsPurchaseWaiter() {
        val url = "https://www.vendor.example/company/terms-conditions/"
        // The waiter is keyed by the page URL; the page must complete it and remove the key when
        // it is destroyed.
        val waiter = CompletableDeferred<String>().also { AccountManager.instance().requestMap[url] = it }
        val controller = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("Url", url).putExtra("IsIcart", true)).setup()
        val page = controller.get()
        val web = page.binding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Robolectric's WebView runs no page load, so the start and title callbacks are called by
        // hand.
        web.webViewClient.onPageStarted(web, url, null)
        web.webChromeClient!!.onReceivedTitle(web, "Terms")
        idle()
        assertEquals(View.VISIBLE, page.binding.pbProgress.visibility)
        assertEquals("Terms", page.binding.tvTitle.text.toString())
        // the page fails to load: the failed page is hidden until a page starts again
        web.webViewClient.onReceivedError(web, request(url), null)
        web.webViewClient.onPageFinished(web, url)
        // After a load error the page stays hidden even once loading finishes.
        assertEquals(View.GONE, web.visibility)
        web.webViewClient.onPageStarted(web, url, null)
        assertEquals(View.VISIBLE, web.visibility)
        web.webChromeClient!!.onProgressChanged(web, 100)
        // Progress 100 hides the bar only after a delay, hence idling two seconds.
        idle(2)
        assertEquals(100, page.binding.pbProgress.progress)
        assertEquals(View.GONE, page.binding.pbProgress.visibility)
        // A tel: URL is taken over by the page and turned into a dial intent, not loaded.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request("tel:+1234")))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+1234", dial.action to dial.dataString)
        page.binding.ivBack.performClick()
        assertTrue(page.isFinishing)
        // Destroying the controller, not finishing alone, is what releases the waiter.
        controller.destroy()
        assertTrue(waiter.isCompleted && !AccountManager.instance().requestMap.containsKey(url))
    }
}
