/*
 * Handles the forgot-password screen's two buttons, chosen by mode: mode 0 submits email,
 * verification code and new password, and any other mode sends a code to the email. Both paths
 * first require Wi-Fi or cellular transport and otherwise show a no-network toast. The request
 * runs in a coroutine on the view model's scope, so onClick returns at once.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.ellerix.dback.ForgetPswActivity
import com.ellerix.dback.R
import com.ellerix.dback.databinding.ActivityForgetPswBinding
import kotlinx.coroutines.launch
import toast.ToastHelper

class ForgetPswClickListener(
    private val activity: ForgetPswActivity,
    private val binding: ActivityForgetPswBinding,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                ForgetPswActivity.Companion.let {
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From Android Q on, a network counts as connected only if the active network
                    // has Wi-Fi or cellular transport, so Ethernet or VPN-only networks are
                    // treated as offline; older versions use activeNetworkInfo.isConnected.
                    val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val network = cm.activeNetwork
                        val capabilities = cm.getNetworkCapabilities(network)
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    } else {
                        val networkInfo = cm.activeNetworkInfo
                        networkInfo?.isConnected == true
                    }

                    if (connected) {
                        val viewModel = activity.viewModel
                        // Fields are read on the main thread before launching, so the coroutine
                        // works with the text as it stood at the click.
                        val email = binding.etEmail.text.toString()
                        val verifyCode = binding.etVerifyCode.text.toString()
                        val newPassword = binding.etPassword.text.toString()
                        viewModel.viewModelScope.launch {
                            viewModel.submitForgetPsw(email, verifyCode, newPassword)
                        }
                    } else {
                        ToastHelper.show(activity.getString(R.string.not_network_connect))
                    }
                }
            }
            else -> {
                ForgetPswActivity.Companion.let {
                    val email = binding.etEmail.text.toString()
                    // An invalid email returns from onClick silently, with no network check and no
                    // toast.
                    if (!ForgetPswActivity.isValidEmail(email)) return
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val network = cm.activeNetwork
                        val capabilities = cm.getNetworkCapabilities(network)
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    } else {
                        val networkInfo = cm.activeNetworkInfo
                        networkInfo?.isConnected == true
                    }
                    if (connected) {
                        // Disabling the clicked button blocks repeat sends; nothing in this
                        // listener enables it again.
                        view?.isEnabled = false
                        val viewModel = activity.viewModel
                        val codeEmail = binding.etEmail.text.toString()
                        viewModel.viewModelScope.launch {
                            viewModel.sendCodeToEmail(codeEmail)
                        }
                        // The countdown starts right away, without waiting for sendCodeToEmail to
                        // finish, and is skipped when the activity's timer is null.
                        activity.countDownTimer?.start()
                    } else {
                        ToastHelper.show(activity.getString(R.string.not_network_connect))
                    }
                }
            }
        }
    }
}
