/*
 * Lazily builds one DataStoreImpl per delegate the first time the property is read from a Context,
 * and returns that cached store on every later read. Creation happens under a lock with a volatile
 * re-check. It takes migrations from the supplied factory and a file path from
 * DataStoreFileProducer. The pieces are wrapped in a FileBackedStore that runs in the given scope.
 */
package datastore

import android.content.Context
import app.util2.ResourceHelper
import datastore.core.DataMigration
import datastore.core.DataStoreFileFactory
import datastore.core.DataStoreImpl
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreDelegate(
    val name:String,
    private val produceMigrations: (Context) -> List<DataMigration<Any>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStoreImpl<Any>> {
    private val lock = Any()

    /**
     * Volatile so the unlocked read below sees a store that another thread fully built and
     * published inside the lock.
     */
    @Volatile
    private var cachedStore: DataStoreImpl<Any>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStoreImpl<Any> {
        val store =  cachedStore
        if (store != null) return store
        synchronized(lock) {
            // Second check inside the lock: a thread that waited here returns the instance the
            // first thread built instead of opening a second store over the same file.
            if (cachedStore != null) return cachedStore!!
            // Migrations and the file producer get the application context rather than whichever
            // Context happened to read the property.
            val applicationContext = thisRef.applicationContext
            val migrations = produceMigrations(applicationContext)
            val fileProducer = DataStoreFileProducer(applicationContext, this)
            val produceFile = DataStoreFileFactory(fileProducer, 0)
            val corruptionHandler = ResourceHelper()
            val initTasks = listOf(MyDataMigration(migrations, null))
            val create: DataStoreImpl<Any> = DataStoreImpl(
                FileBackedStore(produceFile, initTasks, corruptionHandler, scope)
            )
            cachedStore = create
            return create
        }
    }


}
