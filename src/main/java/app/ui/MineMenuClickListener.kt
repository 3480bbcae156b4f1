/*
 * Routes taps on the Mine screen's menu, and the index fixed at construction chooses the action:
 * closing the screen, opening the terms or privacy page in WebActivity, the purchase or benefit
 * pages depending on login and VIP state, two login flows, settings, feedback, or the app's store
 * listing. Login and VIP state come from the AppConfigHolder singleton and are read at tap time,
 * not cached.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui2.Dispatcher
import account.AppConfigHolder
import com.ellerix.dback.FeedbackActivity
import com.ellerix.dback.MineActivity
import com.ellerix.dback.MyBenefitActivity
import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.webview.WebActivity

class MineMenuClickListener(
    private val activity: MineActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0x0 -> {
                activity.finish()
            }
            0x1 -> {
                // Indices 1 and 2 differ only in the Url extra; the other extras, including a null
                // Title, are sent the same way.
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("Url", "https://www.vendor.example/company/terms-conditions/")
                    putExtra("Title", null as String?)
                    putExtra("IsSinglePage", false)
                    putExtra("OutOnNewUrl", false)
                    putExtra("IsIcart", false)
                })
            }
            0x2 -> {
                activity.startActivity(Intent(activity, WebActivity::class.java).apply {
                    putExtra("Url", "https://www.vendor.example/company/privacy-policy/")
                    putExtra("Title", null as String?)
                    putExtra("IsSinglePage", false)
                    putExtra("OutOnNewUrl", false)
                    putExtra("IsIcart", false)
                })
            }
            0x3 -> {
                var vipFlag = false
                // Anyone logged out or not VIP goes to the purchase page; a logged-in VIP still
                // goes there unless some permission has failureTime -1, in which case the tap does
                // nothing.
                if (!AppConfigHolder.getInstance().isLoggedIn() || !AppConfigHolder.getInstance().isVip()) {
                    PurchaseActivity.start(activity)
                } else {
                    // A permanent permission (failure time -1) needs no purchase page
                    if (AppConfigHolder.getInstance().permissions.value != null) {
                        val permList = AppConfigHolder.getInstance().permissions.value
                        if (permList != null) {
                            for (perm in permList) {
                                if (perm.failureTime == -1L) {
                                    vipFlag = true
                                }
                            }
                            if (vipFlag) {
                                return
                            }
                        }
                    }
                    PurchaseActivity.start(activity)
                }
            }
            0x4 -> {
                // Indices 4 and 5 start the same login flow with different codes passed to
                // Dispatcher.
                Dispatcher.startLoginActivity(activity, 0x2711)
            }
            0x5 -> {
                Dispatcher.startLoginActivity(activity, 0x2712)
            }
            in 0x6..0x9 -> {
                activity.openSettings()
            }
            0xa -> {
                // Benefits need only a login, not VIP; logged-out users see the purchase page
                // instead.
                if (!AppConfigHolder.getInstance().isLoggedIn()) {
                    PurchaseActivity.start(activity)
                } else {
                    activity.start(MyBenefitActivity::class)
                }
            }
            0xb -> {
                activity.start(FeedbackActivity::class)
            }
            else -> {
                // Every index outside 0 through 11, negatives included, lands here. The market:
                // URI is tried first; if no activity can take it, the exception leads to the
                // store's web page, and if that fails too the tap is silently dropped.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=" + activity.packageName)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                } catch (e: Exception) {
                    val url = "https://play.google.com/store/apps/details?id=" + activity.packageName
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    } catch (e2: Exception) {
                    }
                }
            }
        }
    }
}
