// Stand-in for Play services' GoogleApiAvailabilityLight and its GOOGLE_PLAY_SERVICES_VERSION_CODE: reports
// Play services available (0), so purchases take the billing path.
package playservices

class AvailabilityChecker {
    fun checkAvailability(context: android.content.Context, minVersion: Int): Int = 0

    companion object {
        @JvmField
        val instance = AvailabilityChecker()
    }
}

object PlayServicesVersion {
    const val versionCode = 12451000
}
