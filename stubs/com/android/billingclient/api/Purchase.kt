// Stand-in for Play Billing's Purchase: its original JSON (a), parsed (c), and its product ids (a()).
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(@JvmField val a: String) {
    @JvmField val c = JSONObject(a)

    fun a(): List<String> = c.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
        ?: listOfNotNull(c.optString("productId").ifEmpty { null })
}
