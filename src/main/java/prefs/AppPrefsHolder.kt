/*
 * Lazily opens one shared holder for the app's private "app_prefs" preferences, plus an editor
 * wrapper.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import holder.AppHolder

/** The app's SharedPreferences. */
class AppPrefsHolder private constructor(val prefs: SharedPreferences) {

    fun getString(key: String): String? = prefs.getString(key, null)

    companion object {
        @Volatile
        private var holder: AppPrefsHolder? = null

        // The second null check under the lock stops two racing threads from each building a
        // holder; AppHolder.application must be set before the first call or the !! throws.
        fun instance(): AppPrefsHolder = holder ?: synchronized(this) {
            holder ?: AppPrefsHolder(
                AppHolder.application!!.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
            ).also { holder = it }
        }
    }
}

/** An editor of the given preferences. */
class PrefsEditorWrapper(prefs: SharedPreferences) {
    val editor: SharedPreferences.Editor = prefs.edit()
}
