/*
 * Runs app initialization as a suspend step that reports tracking.
 */
package app.ui

import com.ellerix.dback.App
import track.report.TrackReporter

suspend fun runAppInit(app: App) {
    TrackReporter.reportTrack(app)
}
