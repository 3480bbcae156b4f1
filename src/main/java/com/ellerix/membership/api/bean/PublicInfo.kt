/*
 * Carries two non-null strings, a first-run time and a uuid.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class PublicInfo(
    val first_run_time: String,
    val uuid: String,
)
