package membership.service

/** Why the server ended the session (answer codes 401, 402, 405). */
enum class LoginStatus {
    LOGIN_INVALID,
    LOGIN_OUT_BY_OTHER,
    LOGIN_OUT_BY_CHANGE_PASSWORD,
}
