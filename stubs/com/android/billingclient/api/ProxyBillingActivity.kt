// Stand-in for Play Billing's ProxyBillingActivity: starts the buy intent the billing service returned.
package com.android.billingclient.api

import android.app.Activity
import android.app.PendingIntent
import android.os.Bundle

class ProxyBillingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<PendingIntent>("BUY_INTENT")?.let { startIntentSenderForResult(it.intentSender, 100, null, 0, 0, 0) }
            ?: finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // Finishes without passing the purchase result on, unlike the real activity, which reports
        // it back to the billing client.
        finish()
    }
}
