package launcher

import android.util.Base64
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** launch and withContext with the arguments the app's calls pass (scope, context, start, block, defaults). */
object CoroutineLauncher {
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = scope.async(block = block)

    /** The password as login and sign-up send it: Base64 of its UTF-8 bytes (the server decodes it). */
    fun encodePassword(password: String): String? = encode(password)

    /**
     * The signal of a payment request and of a web purchase address: Base64 of
     * "member_id|name|content" (the server decodes it and checks the member).
     */
    fun buildSignal(user: UserBean, name: String?, content: String?): String =
        encode("${user.memberID.orEmpty()}|${name.orEmpty()}|${content.orEmpty()}")

    private fun encode(value: String): String = Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
}
