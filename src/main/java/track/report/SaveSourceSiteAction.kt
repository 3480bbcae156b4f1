/*
 * Success callback passed to ifSuccess in TrackReporter: it writes the bean's info.source_site to
 * the app preferences under a fixed key, and returns without writing when the bean or its info is
 * null.
 */
package track.report

import com.ellerix.dback.bean.ElleRixTrackBean
import com.meltevel.android.httpclient.adapter.API
import prefs.PrefsEditorWrapper
import prefs.AppPrefsHolder

/**
 * Stores the source site of a successful track response in the shared preferences.
 */
object SaveSourceSiteAction : (API<ElleRixTrackBean>, ElleRixTrackBean?) -> Unit {
    override fun invoke(api: API<ElleRixTrackBean>, bean: ElleRixTrackBean?) {
        val info = bean?.info ?: return
        val sourceSite = info.source_site
        val sharedPreferences = AppPrefsHolder.instance().prefs
        val store = PrefsEditorWrapper(sharedPreferences)
        store.editor.putString("elleRix_Track_Source_Site", sourceSite)
        store.editor.apply()
    }
}
