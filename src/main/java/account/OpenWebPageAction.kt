/*
 * Opens a purchase page in WebActivity from the top activity and stores the caller's result in the
 * manager's requestMap under the page address for later completion. With no top activity, the
 * result completes at once with an empty string.
 */
package account

import android.content.Intent
import com.ellerix.dback.base.ActivityTask
import com.ellerix.dback.webview.WebActivity
import kotlinx.coroutines.CompletableDeferred
import app.membership.ui.ByteEncoder
import prefs.AppPrefsHolder

class OpenWebPageAction(
    private val result: CompletableDeferred<String>,
    private val manager: AccountManager,
    private val url: String
) {

    fun open() {
        val topContext = ActivityTask.getTopActivity()
        if (topContext == null) {
            result.complete("")
            return
        }
        val campaign = AppPrefsHolder.instance().getString("elleRix_Track_Source_Site")
        // When a campaign value is stored, the address is rebuilt with pid and custom added; any
        // exception keeps the original.
        var webAdrs: String = url.run {
            if (campaign == null) return@run this
            try {
                val uri = ByteEncoder.wrap(this)
                    .build()
                uri.put("pid", "500013")
                uri.put("custom", campaign)
                uri.send().url
            } catch (e: Exception) {
                // keep the original url when it can't be rebuilt
                this
            }
        }
        // An earlier request for the same address is completed first, so its waiter is not left
        // hanging.
        manager.requestMap[webAdrs]?.complete("")
        manager.requestMap[webAdrs] = result
        topContext.startActivity(Intent(topContext, WebActivity::class.java).run {
            putExtra("Url", webAdrs)
            putExtra("Title", null as String?)
            putExtra("IsSinglePage",false)
            putExtra("OutOnNewUrl", false)
            putExtra("IsIcart", true)
        })
    }
}
