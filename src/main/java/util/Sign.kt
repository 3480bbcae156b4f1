package util

import android.util.Base64

/** The account as the password reset sends it: Base64 of its UTF-8 bytes (the server decodes it). */
fun Sign(value: String): String? = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
