/*
 * Returns each string unchanged; AccountManager hands it to MembershipClient.
 */
package account

object IdentityMapper : (String) -> String {
    override fun invoke(it: String) = it
}
