package com.bumptech.glide

import holder.AppHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import toast.ToastHelper

/** The shrunk names the app calls for a short toast and for a few flow operators. */
object c_2 {
    /** A short toast; the two trailing arguments are the call's unused defaults. */
    @JvmStatic
    fun x0(message: String?, unused: Any?, defaults: Int) = ToastHelper.show(message)

    @JvmStatic
    fun w0(stringId: Int) = ToastHelper.show(AppHolder.application?.getString(stringId))

    suspend fun <T> l(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest { action(it) }

    fun <T> B(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    suspend fun <T> F(flow: Flow<T>): T = flow.first()
}
