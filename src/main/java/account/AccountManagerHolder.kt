package account

/** The account singleton, under the name the login code uses. */
object AccountManagerHolder {
    fun getInstance(): AccountManager = AccountManager.instance()
}
