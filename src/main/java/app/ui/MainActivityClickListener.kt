/*
 * Routes a click in the main activity by the action code fixed at construction. 0 opens the
 * profile screen. 1 checks the contacts permissions and then the trial or purchase state. 2 opens
 * the help center. Any other code opens the service guide for a VIP account that has an email, and
 * the purchase screen in every other case.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import account.AppConfigHolder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ellerix.dback.HelpCenterActivity
import com.ellerix.dback.MainActivity
import com.ellerix.dback.MineActivity
import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.ServiceGuideActivity

class MainActivityClickListener(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                MineActivity.start(activity)
            }
            1 -> {
                // Runtime permissions exist from API 23, so on older versions the permission check
                // is skipped and the trial or purchase check runs straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val readPermission = ContextCompat.checkSelfPermission(
                        activity, "android.permission.READ_CONTACTS")
                    val writePermission = ContextCompat.checkSelfPermission(
                        activity, "android.permission.WRITE_CONTACTS")
                    // If either permission is missing, both are requested
                    // and this click skips the trial or purchase check.
                    if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                        // The outcome arrives later in the activity's permission-result callback
                        // under request code 124; this listener does not wait for it.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                            ),
                            124
                        )
                        return
                    }
                }
                activity.checkTrialOrPurchase()
            }
            2 -> {
                activity.start(HelpCenterActivity::class)
            }
            else -> {
                // Both conditions must hold, so a VIP account without an email still goes to the
                // purchase screen.
                if (AppConfigHolder.getAccountManager().hasEmail() &&
                    AppConfigHolder.getAccountManager().isVip()
                ) {
                    ServiceGuideActivity.start(activity)
                } else {
                    PurchaseActivity.start(activity)
                }
            }
        }
    }

}
