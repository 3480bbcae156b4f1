package account

/** The account singleton under the names the screens use. */
object AppConfigHolder {
    fun getInstance(): AccountManager = AccountManager.instance()
    fun instance(): AccountManager = AccountManager.instance()
    fun getAccountManager(): AccountManager = AccountManager.instance()
}
