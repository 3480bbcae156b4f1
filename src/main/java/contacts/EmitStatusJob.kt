package contacts

class EmitStatusJob(private val owner: LoginViewModel, private val loggedIn: Boolean) {

    suspend fun run() {
        // Code 512 tells the screen a login is done, 513 a sign-up.
        owner.messageChannel.emit(ErrorMessage(if (loggedIn) 512 else 513, 0))
    }

}
