package app.ui

import com.bumptech.glide.c_2

class ToastMessageCollector {

    /**
     * The message is non-null and is passed on unchanged.
     */
    suspend fun emit(it: String) {
        c_2.x0(it, null, 14)
    }
}
