/*
 * Resolves the backing file as filesDir/datastore/<name>.preferences_pb, reading the delegate's
 * name on each call; the name "settings" gives datastore/settings.preferences_pb.
 */
package datastore

import android.content.Context
import java.io.File

class DataStoreFileProducer(
    private val context: Context,
    private val delegate: DataStoreDelegate
) : Function0<File> {
    override fun invoke(): File {
        val applicationContext = context.applicationContext
        val fileName = "${delegate.name}.preferences_pb"
        return File(applicationContext.filesDir, "datastore/$fileName")
    }

}
