package app.membership.client

/** Build switches of the membership client. */
internal object BuildConfig {
    /** Logs each membership request and answer. */
    const val ENABLE_LOG = false
}
