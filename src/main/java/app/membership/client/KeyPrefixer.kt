/*
 * Prefixes any input with g; for example, "id" becomes "gid".
 */
package app.membership.client

internal class KeyPrefixer : Function1<String, String> {
    override fun invoke(input: String): String = "g$input"

    companion object {
        val INSTANCE = KeyPrefixer()
    }
}
