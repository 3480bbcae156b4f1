/*
 * Keeps loader entries in a SparseStore and tears all of them down when b() runs. For each stored
 * entry, b() cancels and abandons the loader and detaches the entry's observer. It then checks
 * that the loader's listener is this very entry, clears that listener and resets the loader. After
 * the loop, every value slot is nulled and the store's size is set to zero. FACTORY exposes a
 * shared ObserverFactory.
 */
package app.lifecycle

import androidx.lifecycle.s0_2

import collection.SparseStore
import com.ellerix.dback.DeleteContactActivity
import content.DataLoader

class ObserverViewModel : s0_2() {

    companion object {
        @JvmField
        val FACTORY = ObserverFactory()
    }

    val loaders = SparseStore()
    var creatingLoader: Boolean = false

    override fun b() {
        val size = loaders.size
        for (i in 0 until size) {
            val entry = loaders.values[i] as LoaderEntry
            val loader = entry.loader
            loader.cancelLoad()
            loader.abandoned = true
            val observer = entry.observer
            if (observer != null) {
                entry.removeObserver(observer)
                if (observer.n) {
                    val callback = observer.p as LoaderCallback
                    val resetLoader = observer.o as DataLoader
                    // reset callback: DeleteContactActivity only checks its arguments
                    callback as DeleteContactActivity
                }
            }
            // A missing or foreign listener throws here, which stops the teardown partway: later
            // entries stay uncancelled and the store is never cleared.
            val listener = loader.listener
                ?: throw IllegalStateException("No listener register")
            if (listener !== entry) {
                throw IllegalArgumentException("Attempting to unregister the wrong listener")
            }
            loader.listener = null
            if (observer != null) {
                observer.n
            }
            loader.reset()
        }
        // Nulling the slots drops the store's references to the entries, and size 0 leaves the
        // store empty for reuse.
        val count = loaders.size
        val values = loaders.values
        for (i in 0 until count) {
            values[i] = null
        }
        loaders.size = 0
    }

}
