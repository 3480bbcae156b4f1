// Stand-in for Play Billing's ProductDetailsParams.Builder (shrunk name i3_2): n the product, o the offer token.
package com.google.android.gms.internal.measurement

import com.android.billingclient.api.p_2

class i3_2 {
    @JvmField var n: p_2? = null
    @JvmField var o: String? = null
}
