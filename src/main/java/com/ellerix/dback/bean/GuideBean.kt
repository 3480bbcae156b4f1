/*
 * Serializable guide step: a number, hint, optional link and button text.
 */
package com.ellerix.dback.bean

import java.io.Serializable

data class GuideBean(
    val step: Int,
    val hint: String,
    val link: String?,
    val btnText: String
) : Serializable
