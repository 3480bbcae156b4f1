// Stand-in for Play Billing's timeout answers under the shrunk name androidx.appcompat.widget.j_2:
// kind 5 a purchases query, kind 8 an acknowledge, each answered SERVICE_TIMEOUT.
package androidx.appcompat.widget

import com.android.billingclient.api.c0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2

class j_2(private val client: c_2, private val listener: d_2, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) listener.d(c0_2.k, com.google.android.gms.internal.play_billing.j_2.q) else listener.a(c0_2.k)
    }
}
