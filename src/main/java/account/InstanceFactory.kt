/*
 * Builds a new AccountManager; AccountManager's instanceLazy calls it once.
 */
package account

object InstanceFactory : () -> AccountManager {
    override fun invoke() = AccountManager()
}
