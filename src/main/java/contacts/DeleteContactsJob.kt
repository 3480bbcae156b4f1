/*
 * Runs the contact delete on the IO dispatcher between showing and hiding the owner's loading
 * state, then emits whether any contact was removed.
 */
package contacts

import android.content.ContentResolver
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteContactsJob(
    private val owner: DeleteContactViewModel,
    private val resolver: ContentResolver,
    private val selection: HashMap<Int, Boolean>
) {

    suspend fun run() {
        owner.showLoading(null)

        val result = withContext(Dispatchers.IO) {
            DeleteContactsTask(resolver, selection).run()
        }
        owner.resultState.emit(result)

        owner.loading.hide()
    }


}
