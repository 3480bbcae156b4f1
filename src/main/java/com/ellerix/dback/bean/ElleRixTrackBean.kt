/*
 * Wraps one nullable ElleRixTrackInfo; @Keep holds it through code shrinking.
 */
package com.ellerix.dback.bean

import androidx.annotation.Keep

@Keep
data class ElleRixTrackBean(
    val info: ElleRixTrackInfo?
)
