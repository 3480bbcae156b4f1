/*
 * Routes benefit-screen actions: a button labeled renew runs BenefitPermissionAction in the
 * activity's lifecycle scope, a button labeled upgrade opens the purchase screen, and the
 * auto-renew tip shows a toast. Every renew or upgrade request first needs a Wi-Fi or cellular
 * connection, else a no-network toast is shown.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.membership.ui.BenefitHolder
import toast.ToastHelper
import com.ellerix.dback.MyBenefitActivity
import com.ellerix.dback.PurchaseActivity
import com.ellerix.dback.R
import kotlinx.coroutines.launch

class MyBenefitActionHandler(private val activity: MyBenefitActivity) {
    fun handleRenewOrUpgrade(btnText: String, position: Int, requireAll: Boolean) {
        if (!checkNetwork()) {
            ToastHelper.show(activity.getString(R.string.not_network_connect))
            return
        }
        when {
            // The action is picked by comparing the button's displayed text with localized
            // strings, so any other label does nothing; onBenefitButtonClicked always passes
            // requireAll as false.
            btnText == activity.getString(R.string.renew) ->
                activity.lifecycleScope.launch { BenefitPermissionAction(requireAll, position, activity).run() }
            btnText == activity.getString(R.string.upgrade) ->
                PurchaseActivity.Companion.start(activity)
        }
    }

    /** A valid benefit's button: its text picks renew or upgrade. */
    fun onBenefitButtonClicked(holder: BenefitHolder) =
        handleRenewOrUpgrade(holder.benefitButton.text.toString(), holder.bindingAdapterPosition, false)

    /** The tip beside an auto-renewing benefit. */
    fun onHasSubscribedContractClicked() = ToastHelper.show(R.string.auto_renewal)

    private fun checkNetwork(): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Same test as the forgot-password screen: Android Q and later need Wi-Fi or cellular
        // transport, older versions use activeNetworkInfo.isConnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    caps?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        } else {
            cm.activeNetworkInfo?.isConnected == true
        }
    }
}
