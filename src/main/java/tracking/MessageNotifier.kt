package tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import util.CoroutineUtils

/** A view model's messages for its screen to toast: emitted into [messageFlow] from [scope]. */
class MessageNotifier {
    val scope: CoroutineScope = CoroutineUtils.scope()
    val messageFlow = MutableSharedFlow<String>()
}
