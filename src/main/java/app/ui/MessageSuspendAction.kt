package app.ui

class MessageSuspendAction : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        // Message passes through unchanged; null and 14 are the same on every call.
        com.bumptech.glide.c_2.x0(message, null, 14)
    }
}
