/*
 * Bundles several unrelated behaviours in one class, chosen at construction by the integer kind,
 * which each method branches on. a reads two integers from a source for a module name and reduces
 * them to a sign in result.c. baseView opens one of four activities. f turns a settings JSON
 * object into a p5.b_2, with defaults for absent keys. get and l hand out new objects, and m
 * copies a buffer's bytes into a d0_2; kind never changes after construction.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.bumptech.glide.manager.n_2
import com.ellerix.dback.ContactManagerActivity
import com.ellerix.dback.FeedbackActivity
import com.ellerix.dback.MineActivity
import com.ellerix.dback.PurchaseActivity
import i0.z_2
import i3.e_2
import i3.f_2
import m1.m_2
import o1.f0_2
import o1.l_2
import p2.p_2
import v1.d0_2
import v3.q_2
import app.core.b_2
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.concurrent.Executors

class ConfigHandler : b_2, n_2, f2.a_2, l2.b_2, i3.c_2, e_2, p5.d_2 {
    // Selects which of the implemented behaviours this instance provides.
    var kind: Int

    constructor() {
        this.kind = 9
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    // The second argument only tells this overload apart.
    constructor(kind: Int, marker: Int) {
        // Only 24 to 29 are kept as given; any other value, such as 5, becomes 23.
        this.kind = when (kind) {
            24, 25, 26, 27, 28, 29 -> kind
            else -> 23
        }
    }

    constructor(marker: Any?) {
        // The argument is ignored and kind is always 17.
        this.kind = 17
    }

    override fun a(context: Context, moduleName: String, source: i3.c_2): i3.d_2 {
        val result = i3.d_2()
        when (kind) {
            // Kind 11 stops at the first nonzero value: if source.b returns nonzero, c is -1 and
            // source.c is never called, so result.b is not set; when both are zero, c is not set
            // either.
            11 -> {
                result.a = source.b(context, moduleName)
                if (result.a != 0) {
                    result.c = -1
                } else {
                    result.b = source.c(context, moduleName, true)
                    if (result.b != 0) {
                        result.c = 1
                    }
                }
            }
            12 -> {
                result.a = source.b(context, moduleName)
                result.b = source.c(context, moduleName, true)
                // Ties between nonzero values go to a: a=3, b=3 gives -1, as does a=5, b=2, while
                // a=1, b=4 gives 1.
                result.c = if (result.a == 0 && result.b == 0) {
                    0
                } else if (result.a >= result.b) -1 else 1
            }
            else -> {
                result.a = source.b(context, moduleName)
                result.b = source.c(context, moduleName, true)
                // Same as kind 12 except that ties go to b: a=3, b=3 gives 1.
                result.c = if (result.a == 0 && result.b == 0) {
                    0
                } else if (result.b >= result.a) 1 else -1
            }
        }
        return result
    }

    override fun b(context: Context?, moduleName: String?): Int {
        return f_2.a(context, moduleName)
    }

    override fun c(context: Context?, moduleName: String?, flag: Boolean): Int {
        return f_2.d(context, moduleName, flag)
    }

    fun baseView(context: Context) {
        when (kind) {
            // Kind 9 from the no-argument constructor, and kinds 25, 26, 28 and 29, all fall
            // through to PurchaseActivity.
            23 -> context.startActivity(Intent(context, ContactManagerActivity::class.java))
            24 -> context.startActivity(Intent(context, FeedbackActivity::class.java))
            27 -> context.startActivity(Intent(context, MineActivity::class.java))
            else -> context.startActivity(Intent(context, PurchaseActivity::class.java))
        }
    }

    @Throws(JSONException::class)
    override fun f(handler: ConfigHandler, settings: JSONObject): p5.b_2 {
        // The version is read but its value is not used.
        settings.optInt("settings_version", 0)
        val cacheDuration = settings.optInt("cache_duration", 3600)
        val onDemandUploadRate = settings.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = settings.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration = settings.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData: z_2
        val featuresObject: JSONObject
        // Without a session object, the limit defaults to 8. Both branches require features, and
        // getJSONObject throws JSONException if it is absent.
        if (settings.has("session")) {
            sessionData = z_2(
                settings.getJSONObject("session")
                    .optInt("max_custom_exception_events", 8)
            )
            featuresObject = settings.getJSONObject("features")
        } else {
            sessionData = z_2(
                JSONObject().optInt("max_custom_exception_events", 8)
            )
            featuresObject = settings.getJSONObject("features")
        }
        val usageTracking = l_2(
            featuresObject.optBoolean("collect_reports", true),
            featuresObject.optBoolean("collect_anrs", false),
            featuresObject.optBoolean("collect_build_ids", false)
        )
        // An explicit expires_at is used as given. Otherwise the result is the current time in
        // milliseconds plus cacheDuration seconds, so the default 3600 adds 3,600,000 ms.
        val expiresAt = if (settings.has("expires_at")) {
            settings.optLong("expires_at")
        } else {
            handler.let { System.currentTimeMillis() } + cacheDuration * 1000L
        }
        return p5.b_2(
            expiresAt,
            sessionData,
            usageTracking,
            onDemandUploadRate,
            onDemandBackoffBase,
            onDemandBackoffStepDuration
        )
    }

    override fun get(): Any {
        return when (kind) {
            // Each call with kind 6 creates a new single-thread executor.
            6 -> q_2(Executors.newSingleThreadExecutor())
            7 -> p_2.p
            else -> r2.c_2(1)
        }
    }

    override fun l(): Any {
        // Returns a new empty list on every call.
        return ArrayList<Any>()
    }

    override fun m(futureValue: f0_2, request: m_2): f0_2 {
        val duplicate = ((futureValue.get() as x1.c_2)
            .c.a.a as l1.e_2).d.asReadOnlyBuffer()
        val key = e2.b_2.a
        val arrayRef = if (duplicate.isReadOnly || !duplicate.hasArray()) {
            null
        } else {
            v0.b_2().apply {
                c = duplicate.array()
                a = duplicate.arrayOffset()
                b = duplicate.limit()
            }
        }
        var byteArray: ByteArray
        // The backing array is reused only when the buffer starts at offset 0 and its limit spans
        // the whole array; otherwise the bytes are copied.
        if (arrayRef != null
            && arrayRef.a == 0
            && arrayRef.b == (arrayRef.c as ByteArray).size
        ) {
            byteArray = duplicate.array()
        } else {
            // A separate read-only view is read from position 0 to its limit, so the position of
            // duplicate is left unchanged.
            val readOnlyCopy = duplicate.asReadOnlyBuffer()
            byteArray = ByteArray(readOnlyCopy.limit())
            readOnlyCopy.position(0)
            readOnlyCopy[byteArray]
        }
        return d0_2(byteArray)
    }
}
