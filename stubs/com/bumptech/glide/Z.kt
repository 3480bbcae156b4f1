// Stand-in for billing-ktx's queryProductDetails (shrunk name com.bumptech.glide.Z): asks the client's billing
// service for the products, SERVICE_DISCONNECTED when the client is not ready.
package com.bumptech.glide

import com.android.billingclient.api.c0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun c_2.Z(params: u_2): Any =
    if (!a()) q_2(c0_2.j, null) else withContext(Dispatchers.IO) { queryProducts(params) }
