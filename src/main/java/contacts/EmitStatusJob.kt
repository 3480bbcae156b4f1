package contacts

class EmitStatusJob(private val owner: LoginViewModel, private val online: Boolean) {

    suspend fun run() {
        // The codes 512 and 513 tell the receiver online from offline.
        owner.messageChannel.emit(ErrorMessage(if (online) 512 else 513, 0))
    }

}
