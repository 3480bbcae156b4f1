/*
 * Bundles many unrelated interface implementations into one class, where the integer `type` chosen
 * at construction decides how `selectModule`, `get` and `startActivity` behave. `selectModule`
 * compares local and remote module versions obtained from a `ModuleSource` and reports which side
 * to use. `process` rebuilds registered components, `encode` writes GIF bytes to a file, and
 * `defaultConfig` builds a fresh one-hour config. Several overrides are empty or return constants,
 * so callers get fixed answers from them.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.google.firebase.components.ComponentRegistrar
import com.ellerix.dback.App
import com.ellerix.dback.ForgetPswActivity
import com.ellerix.dback.LoginOrSignActivity
import com.ellerix.dback.MyBenefitActivity
import com.ellerix.dback.ServiceGuideActivity

import session.SessionSettings

import java.io.File
import java.io.IOException

import codec.Options
import codec.ResourceEncoder

import resources.FeatureFlags
import resources.Resource

import org.json.JSONObject

import app.core.ConfigHandler

import buffers.BufferFiles
import callbacks.ComponentWrapper
import di.InstanceProvider
import gif.GifDataDecoder
import inject.InstanceFactory
import logging.EventLogger
import modules.LoadResult
import modules.ModuleSource
import modules.VersionPolicy
import providers.Provider
import registry.ComponentProcessor
import registry.RegisteredComponent
import settings.Config
import settings.ConfigRegistry
import store.StoreConfig
import tasks.Callback
import tasks.Handle
import tracking.Tracker

class Dispatcher(@JvmField var type: Int) : ResourceEncoder, Lifecycle, com.bumptech.glide.manager.f_2,
    InstanceFactory, InstanceProvider, VersionPolicy, Callback, Tracker, EventLogger, ConfigRegistry,
    ComponentProcessor {
    companion object {
        @JvmField
        var instance: Dispatcher? = null

        /**
         * The `email` argument is never read. Each call reads the clock again, so two configs
         * built at different moments carry different expiry times.
         */
        @JvmStatic
        fun defaultConfig(email: ConfigHandler): Config {
            val config = SessionSettings(8)
            val config2 = FeatureFlags(true, false, false)
            // Expires one hour from now
            return Config(System.currentTimeMillis() + 3600000L, config, config2, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread without a looper gets null from `myLooper`, so it also counts as not the
            // main thread.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }

    /**
     * `email` is discarded; only `type` is kept.
     */
    constructor(type: Int, email: Any?) : this(type)

    /**
     * Type 19 matches no explicit case, so `selectModule`, `get` and `startActivity` all take
     * their fallback branches.
     */
    constructor() : this(19)

    /**
     * A version of 0 is treated as absent. `selection` is 1 to pick remote, -1 to pick local and 0
     * when neither exists.
     */
    override fun selectModule(context: Context, str: String, bl: ModuleSource): LoadResult {
        val result = LoadResult()
        when (type) {
            // Remote is asked first, with the flag true, and local is read only when remote is 0.
            // For example, remote 0 and local 3 gives -1, and both 0 leaves the default 0.
            11 -> {
                result.remoteVersion = bl.getRemoteVersion(context, str, true)
                if (result.remoteVersion != 0) {
                    result.selection = 1
                } else {
                    result.localVersion = bl.getLocalVersion(context, str)
                    if (result.localVersion != 0) {
                        result.selection = -1
                    }
                }
                return result
            }

            // Local is never read here, so `localVersion` keeps its default.
            12 -> {
                result.remoteVersion = bl.getRemoteVersion(context, str, false)
                result.selection = when {
                    result.remoteVersion != 0 -> 1
                    else -> 0
                }
                return result
            }

            // Remote is queried with the flag true only when there is no local version. Ties go to
            // local: local 5 and remote 5 gives -1, local 4 and remote 5 gives 1, and local 0 and
            // remote 2 gives 1.
            13 -> {
                result.localVersion = bl.getLocalVersion(context, str)
                val remote: Int
                if (result.localVersion != 0) {
                    remote = bl.getRemoteVersion(context, str, false)
                    result.remoteVersion = remote
                } else {
                    remote = bl.getRemoteVersion(context, str, true)
                    result.remoteVersion = remote
                }
                result.selection = when {
                    result.localVersion == 0 && remote == 0 -> 0
                    result.localVersion < remote -> 1
                    else -> -1
                }
                return result
            }

            else -> {
                // Same lookups as type 13, but ties go to remote: local 5 and remote 5 gives 1,
                // while local 6 and remote 5 gives -1.
                result.localVersion = bl.getLocalVersion(context, str)
                val remote: Int
                if (result.localVersion != 0) {
                    remote = bl.getRemoteVersion(context, str, false)
                    result.remoteVersion = remote
                } else {
                    remote = bl.getRemoteVersion(context, str, true)
                    result.remoteVersion = remote
                }
                result.selection = when {
                    result.localVersion == 0 && remote == 0 -> 0
                    remote >= result.localVersion -> 1
                    else -> -1
                }
                return result
            }
        }
    }

    override fun b() {}

    /**
     * Keeps the input order. Unnamed components pass through unchanged, while named ones are
     * copied with every field kept except the factory, which becomes a `ComponentWrapper` around
     * the original. The unchecked cast means a non-`RegisteredComponent` element fails with a
     * `ClassCastException` during the loop.
     */
    override fun process(registrar: ComponentRegistrar): List<RegisteredComponent> {
        val list = ArrayList<RegisteredComponent>()
        @Suppress("UNCHECKED_CAST")
        for (component in registrar.components as List<RegisteredComponent>) {
            var item = component
            val name = component.name
            if (name != null) {
                // Rebuild named components around a wrapping factory
                val wrapper = ComponentWrapper(1, name, component)
                item = RegisteredComponent(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.kind,
                    wrapper,
                    component.publishedEvents
                )
            }
            list.add(item)
        }
        return list
    }

    /**
     * Expects a `Resource` holding an `AnimatedImage` whose decoder is a `GifDataDecoder`; any
     * other shape throws a `ClassCastException` that is not caught. `asReadOnlyBuffer` gives the
     * write its own position, so the decoder's buffer is not advanced.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val image = (data as Resource).get() as AnimatedImage
        var success = false
        try {
            BufferFiles.writeToFile((image.state.frameLoader.decoder as GifDataDecoder).data.asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            // A failed write is reported through the return value
        }
        return success
    }

    override fun label(): String? {
        return null
    }

    /**
     * The JSON is ignored; every call yields the same defaults as `defaultConfig`.
     */
    override fun fromJson(email: ConfigHandler, json: JSONObject): Config {
        return defaultConfig(email)
    }

    override fun g() {}

    /**
     * Type 7 returns a fixed string. Type 8 returns `StoreConfig.DEFAULT` or throws when it is
     * null. Any other type builds a new `Provider(0)` on each call.
     */
    override fun get(): Any? {
        return when (type) {
            7 -> "com.google.android.datatransport.events"
            8 -> StoreConfig.DEFAULT ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

            else -> Provider(0)
        }
    }

    /**
     * Starts the listener at once and stores nothing, so `removeListener` has nothing to drop.
     */
    override fun addListener(activityResult: LifecycleListener) {
        activityResult.onStart()
    }

    override fun removeListener(listener: LifecycleListener) {}

    /**
     * On failure the error is fetched but not used. The method returns null in every case.
     */
    override fun roundAngle(rect: Handle): Any? {
        if (!rect.isSuccessful()) {
            rect.getError()
        }
        return null
    }

    override fun logEvent(eventName: String, value: Long) {}

    override fun applyParameters(bundle: Bundle) {}

    /**
     * Type 25 opens `ForgetPswActivity`, type 28 opens `MyBenefitActivity`, and every other type
     * opens `ServiceGuideActivity`.
     */
    fun startActivity(context: android.content.Context) {
        return when (type) {
            25 -> {
                val intent = android.content.Intent(context, ForgetPswActivity::class.java)
                context.startActivity(intent)
            }

            28 -> {
                val intent = android.content.Intent(context, MyBenefitActivity::class.java)
                context.startActivity(intent)
            }

            else -> {
                val intent = android.content.Intent(context, ServiceGuideActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Returns 1 whatever the options.
     */
    override fun encodeStrategy(options: Options): Int {
        return 1
    }
}
