/*
 * Reports whether a given sign-in provider name appears in the provider list.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckAuthSupportBean(
        val provider:List<String>?
){
    /**
     * A null or empty list gives false; otherwise it returns true on the first exact,
     * case-sensitive match, so ["google"] matches "google" but not "Google".
     */
    private fun isSupport(auth:String):Boolean{
        if (provider.isNullOrEmpty()){
            return false
        }
        provider?.forEach {
            if (it==auth){
                return true
            }
        }
        return false
    }
    fun isSupportFacebook(): Boolean {
        return isSupport("facebook")
    }
    fun isSupportGoogle(): Boolean {
        return isSupport("google")
    }
}
