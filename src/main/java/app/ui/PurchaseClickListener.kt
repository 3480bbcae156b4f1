/*
 * Handles clicks on the purchase screen by the action code set at construction. For a purchase, it
 * first requires the selected index to lie within the item list. It then requires an active
 * network with a Wi-Fi or cellular transport. When both hold, it runs the activity's suspending
 * purchase flow in the activity's lifecycle scope; without a network it shows a no-network toast
 * instead.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.R
import app.ui2.Dispatcher
import toast.ToastHelper
import kotlinx.coroutines.launch

class PurchaseClickListener(
    private val activity: PurchaseActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * 0 closes, 1 opens the login page and 2 the sign-up page, and any other value starts a
     * purchase.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                Dispatcher.startLoginActivity(
                    activity = activity,
                    pageType = 10001
                )
            }

            2 -> {
                Dispatcher.startLoginActivity(
                    activity = activity,
                    pageType = 10002
                )
            }

            else -> {
                // An out-of-range selection, for example index 3 with three items, makes the click
                // do nothing and shows no toast.
                if (activity.selectedIndex < activity.purchaseItems.size) {
                    val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From API 29 the active network's capabilities are read, so a network with
                    // only an Ethernet transport counts as not connected here.
                    val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val network = connMgr.activeNetwork
                        val networkCapabilities = connMgr.getNetworkCapabilities(network)
                        networkCapabilities != null && (
                                networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_WIFI
                                ) || networkCapabilities.hasTransport(
                                    NetworkCapabilities.TRANSPORT_CELLULAR
                                )
                                )
                    } else {
                        // Older versions use the active NetworkInfo, and a null active network
                        // counts as offline.
                        val networkInfo = connMgr.activeNetworkInfo
                        networkInfo != null && networkInfo.isConnected
                    }
                    if (connected) {
                        // The coroutine is tied to the activity's lifecycle and is cancelled if
                        // the activity is destroyed mid-purchase.
                        activity.lifecycleScope.launch {
                            activity.purchaseFlow()
                        }
                    } else {
                        val str = activity.getString(R.string.not_network_connect)
                        ToastHelper.show(str)
                    }
                }
            }
        }
    }

}
