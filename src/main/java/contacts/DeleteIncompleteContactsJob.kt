package contacts

import android.content.ContentResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteIncompleteContactsJob(
    private val owner: ContactScanViewModel,
    private val resolver: ContentResolver,
    private val contactMap: HashMap<Int, Boolean>
) {

    suspend fun run() {
        owner.postMessage(null)
        // The delete task runs on the IO dispatcher, and its result reaches incompleteDeleted only
        // after it completes.
        val result = withContext(Dispatchers.IO) {
            DeleteIncompleteContactsTask(resolver, contactMap).run()
        }
        owner.incompleteDeleted.value = result
        owner.progress.hide()
    }

}
