/*
 * Copies an input stream into a new JPEG-named file under the app's files directory and returns
 * that file, or returns null after an IOException; the stream is closed on both paths.
 */
package track.report

import com.ellerix.dback.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Copies the stream into a new file in the app's files directory.
 * Returns null when writing fails.
 */
class SaveImageToFile(private val stream: InputStream) {

    fun invokeSuspend(): File? {
        val dir = App.instance.filesDir

        val file = File(dir, System.currentTimeMillis().toString() + "_image.jpg")
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            val buf = ByteArray(1024)
            var len2: Int
            // Reads in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((stream.read(buf).also { len2 = it }) > 0) {
                fos.write(buf, 0, len2)
            }
            stream.close()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            runCatching { fos?.close() }
            runCatching { stream.close() }
            return null
        }
        return file
    }
}
