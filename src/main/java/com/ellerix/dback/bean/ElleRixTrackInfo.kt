/*
 * Holds two nullable strings, p_source and source_site, kept through shrinking.
 */
package com.ellerix.dback.bean

import androidx.annotation.Keep

@Keep
data class ElleRixTrackInfo(
    val p_source: String?,
    val source_site: String?
)
