package contacts

import androidx.annotation.StringRes

/**
 * What the login view model tells its screen: code 272/288/304/336 a field tip, 528 a toast, 512
 * and 513 login and sign-up done. Not a data class: each message is a new value for the state flow
 * that carries it, so the same error twice in a row still shows twice.
 */
class ErrorMessage(val code: Int, @StringRes val messageRes: Int)
