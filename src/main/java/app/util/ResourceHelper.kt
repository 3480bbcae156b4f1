/*
 * Acts as a multi-purpose helper whose integer `type`, fixed by the constructor used, decides
 * which model loader `resolveTemplate` builds and whether `onDestroy1` rethrows. It opens files as
 * `InputStream`s and closes them, and hands asset descriptors to media retrievers and extractors.
 * The JSON constructor only validates that required fields exist. Companion functions rebuild a
 * `SavedStateHandle` from bundles, lazily create a shared instance, and build a two-point `Path`.
 */
package app.util

import android.content.res.AssetFileDescriptor
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.core.widget.NestedScrollView
import androidx.core.widget.l_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.t0_2

import com.google.android.gms.internal.play_billing.w2_2

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import org.json.JSONException
import org.json.JSONObject

import loaders.MultiLoaderFactory
import loaders.DelegatingLoader
import loaders.FileOpener
import loaders.UrlModel
import loaders.ModelLoader
import loaders.LoaderFactory

import media.MediaInitializer
import functions.Disposable
import errors.ExceptionHandler
import loaders.ByteLoader
import loaders.EmptyLoader
import callbacks.Factory
import builders.Builder

/**
 * Most overrides are final; subclasses can change only the open hooks, which default to returning
 * their input, false, or doing nothing.
 */
open class ResourceHelper(@JvmField var type: Int) : l_2, Disposable, ExceptionHandler, LoaderFactory, FileOpener,
    MediaInitializer {

    /**
     * The builder is ignored.
     */
    constructor(builder: Builder) : this(2)

    // Reads the fields only so that missing ones raise a JSONException
    @Throws(JSONException::class)
    constructor(json: JSONObject, type: Int) : this(type) {
        // Type 15 requires both millisecond fields and every other type requires both quantity
        // fields. A value that cannot be read as a number also throws, and nothing read is stored.
        if (type != 15) {
            json.getInt("maximumQuantity")
            json.getInt("remainingQuantity")
        } else {
            json.getLong("startTimeMillis")
            json.getLong("endTimeMillis")
        }
    }

    /**
     * Types 12 and 27 both fall to the default branches below; the `email` argument is ignored.
     */
    constructor() : this(12)

    constructor(email: Any?) : this(27)

    final override fun inputClass(): Class<*> {
        return InputStream::class.java
    }

    /**
     * The argument must be a `w2_2`, or a `ClassCastException` is thrown.
     */
    final override fun apply(spanContext: Any?): Any? {
        return (spanContext as w2_2).b()
    }

    /**
     * Type 19 silently swallows the throwable. Every other type rethrows it as the cause of a
     * `RuntimeException`.
     */
    final override fun onDestroy1(notif: Throwable) {
        when (type) {
            19 -> return
            else -> throw RuntimeException("Request threw uncaught throwable", notif)
        }
    }

    @Throws(IOException::class)
    final override fun deleteTagsResult(callback: Any) {
        (callback as InputStream).close()
    }

    open fun onCreateView(token: KeyListener?): KeyListener? {
        return token
    }

    @Throws(FileNotFoundException::class)
    final override fun postCreate(file: File): Any {
        return FileInputStream(file)
    }

    /**
     * Passing the offset and length limits reading to the asset's slice of the underlying file
     * rather than the whole file.
     */
    final override fun createException(spanContext: MediaMetadataRetriever, absoluteError: Any) {
        val descriptor = absoluteError as AssetFileDescriptor
        spanContext.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    @Throws(IOException::class)
    final override fun getException(method: MediaExtractor, shape: Any) {
        // Same slicing as above, applied to a `MediaExtractor`; the extractor's `IOException`
        // propagates.
        val descriptor = shape as AssetFileDescriptor
        method.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * Type 21 builds a `ByteLoader` around a type-26 `Factory` of this helper, 22 an
     * `EmptyLoader`, 24 a `Uri`-to-`AssetFileDescriptor` loader and 25 a `Uri`-to-`InputStream`
     * loader. Every other type wraps a `UrlModel`-to-`InputStream` loader, with 1 as its second
     * argument.
     */
    final override fun resolveTemplate(activityResult: MultiLoaderFactory): ModelLoader {
        return when (type) {
            21 -> {
                ByteLoader(Factory(this, 26), 0)
            }

            22 -> {
                EmptyLoader(0)
            }

            24 -> {
                DelegatingLoader(activityResult.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            }

            25 -> {
                DelegatingLoader(activityResult.build(Uri::class.java, InputStream::class.java), 0)
            }

            else -> {
                DelegatingLoader(activityResult.build(UrlModel::class.java, InputStream::class.java), 1)
            }
        }
    }

    open fun isHandled(spannable: Spannable?): Boolean {
        return false
    }

    open fun onActivityResult(source: InputConnection?, info: EditorInfo?): InputConnection? {
        return source
    }

    open fun downloadImageAndCreateUnionTypeExpressionValue(optionalUnwrapBranch: Boolean) {}

    final override fun o(view: NestedScrollView) {}

    companion object {
        @JvmStatic
        fun MessageResult_getTextLength(savedStates: Bundle?, json: Bundle?): SavedStateHandle {
            return if (savedStates == null) {
                if (json == null) {
                    SavedStateHandle()
                } else {
                    val state: MutableMap<String, Any?> = HashMap()
                    for (key in json.keySet()) {
                        state[key] = json[key]
                    }
                    SavedStateHandle(state)
                }
            } else {
                val keys = savedStates.getParcelableArrayList<Parcelable>("keys")
                val
                        values = savedStates.getParcelableArrayList<Parcelable>("values")
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                val result: MutableMap<String, Any?> = LinkedHashMap()
                for (j in 0 until keys.size) {
                    result[keys[j] as String] = values[j]
                }
                SavedStateHandle(result)
            }
        }

        @JvmStatic
        fun getInstance(): t0_2 {
            return t0_2.d ?: t0_2()
                .also {
                    t0_2.d = it
                }
        }

        @JvmStatic
        fun getOuterType(fromPos: Float, fromLine: Float, toPos: Float, toLine: Float): Path {
            val path = Path()
            path.moveTo(fromPos, fromLine)
            path.lineTo(toPos, toLine)
            return path
        }
    }
}
