/*
 * Handles taps on the feedback screen, and the index fixed at construction picks the action: 0
 * drops the chosen picture and resets the picture area, and any other value submits. Submitting
 * first asks the activity whether the form is valid, then checks connectivity. Only with a network
 * does it hand the work to FeedbackSubmitter on the activity's lifecycle scope; without one it
 * shows a toast and does nothing else.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import com.ellerix.dback.FeedbackActivity
import com.ellerix.dback.R
import com.ellerix.dback.databinding.ActivityFeedbackBinding
import lifecycle.LifecycleScopeProvider
import launcher.CoroutineLauncher
import toast.ToastHelper

class FeedbackFormClickListener(
    private val activity: FeedbackActivity,
    private val binding: ActivityFeedbackBinding,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0x0 -> {
                activity.imageUri = null
                binding.ivAddPic.visibility = View.VISIBLE
                binding.ivCover.visibility = View.GONE
                binding.ivDelete.visibility = View.GONE
                binding.tvSubmit.isEnabled = false
            }
            else -> {
                if (!activity.isFormValid()) {
                    return
                }
                val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var connected = false
                // From Android Q the active network's capabilities decide, and only Wi-Fi or
                // cellular transport counts, so a null active network or any other transport
                // leaves connected false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                        connected = true
                    }
                } else {
                    // Older releases fall back to the deprecated NetworkInfo connected state.
                    @Suppress("DEPRECATION")
                    val netInfo = connMgr.activeNetworkInfo
                    @Suppress("DEPRECATION")
                    if (netInfo != null && netInfo.isConnected) {
                        connected = true
                    }
                }
                if (connected) {
                    val scope = LifecycleScopeProvider.getScope(activity)
                    CoroutineLauncher.launch(scope, null, 0, { FeedbackSubmitter(activity, binding).submit() }, 0x3)
                } else {
                    val msg = activity.getString(R.string.not_network_connect_two)
                    ToastHelper.show(msg)
                    return
                }
            }
        }
    }
}
