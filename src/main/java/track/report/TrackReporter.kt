/*
 * Gathers the display density, the screen size in dp and the UTC offset in hours, sends them
 * through the tracking API and, on success, hands the response to SaveSourceSiteAction.
 * reportTrack catches any Exception, so a failed report is dropped without an error reaching the
 * caller.
 */
package track.report

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.ellerix.dback.App
import app.network.api.ApiHolder
import app.network.api.TrackingApi
import java.math.BigDecimal
import java.util.TimeZone
import kotlin.math.roundToInt

object TrackReporter {


    fun getScreenResolution(app: App): String {
        val wm =
            app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        val density = app.resources.displayMetrics.density
        // Converts pixels to dp. 1080 px at density 2.75 gives 392.7, which rounds to 393.
        val sw = point.x.toFloat() / density
        val sh = point.y.toFloat() / density
        // Joins width and height with an asterisk, e.g. "393*873".
        return sw.roundToInt().toString() + "*" + sh.roundToInt()
    }

    suspend fun reportTrack(app: App) {
        try {
            val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(metrics)
            val density = metrics.density
            // Goes through the float's string form, so 2.0 becomes "2" and 2.75 stays "2.75"
            // rather than a long binary expansion.
            val sDensity = BigDecimal(density.toString()).stripTrailingZeros().toPlainString()
            val sResolution = getScreenResolution(app)
            // rawOffset is in milliseconds and excludes daylight saving; integer division drops
            // part-hours, so UTC+5:30 gives 19800000 / 3600000 = 5.
            val timeZone: Int =
                TimeZone.getDefault().rawOffset / 3600000
            val client = ApiHolder.client.value
            // The API service is created once and then cached by its class
            if (!client.apiCache.containsKey(TrackingApi::class.java)) {
                client.apiCache[TrackingApi::class.java] =
                    client.serviceFactory.create(TrackingApi::class.java)
            }
            val trackingApi = client.apiCache[TrackingApi::class.java] as TrackingApi
            trackingApi.getInfo("500013", sDensity, sResolution, timeZone).ifSuccess(SaveSourceSiteAction)
        } catch (e: Exception) {
            // Tracking failures are ignored
        }
    }
}
