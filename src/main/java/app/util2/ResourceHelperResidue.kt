// Residue, kept out of the build: the parts of ResourceHelper.kt that copy library internals
// (a ViewModel factory, a bitmap pool, a card drawable, a migration runner) that no job reaches.
// Moved here unchanged; ResourceHelper.kt keeps the API error conversion.
package app.util2

import android.animation.ValueAnimator
import android.graphics.Bitmap

import androidx.cardview.widget.CardView
import androidx.lifecycle.s0_2
import androidx.lifecycle.v0_2

import bitmap.BitmapSource
import card.RoundDrawable
import card.ShadowMath
import com.google.android.gms.internal.measurement.i3_2
import com.meltevel.android.httpclient.adapter.API
import core.Component
import extras.ModelExtras
import memory.MemoryTrimmable
import shared.DataInitializer
import shared.KeyUpdater
import shared.MigrationTransform

import net.teldara.ApiHttpException

import java.security.MessageDigest

import kotlin.math.ceil

/**
 * One object answers several interfaces: it makes bitmaps, models and card padding but caches
 * nothing, so the memory hooks have nothing to release.
 */
class ResourceHelper() : v0_2, Component, BitmapSource, KeyUpdater, MemoryTrimmable {

    /**
     * Both arguments are ignored, so the result equals ResourceHelper().
     */
    constructor(values: IntArray, animator: ValueAnimator) : this()

    companion object {
        @JvmField
        var instance: ResourceHelper? = null

        // The lock makes the first concurrent calls share one instance. Because instance is a
        // public field, anything assigned to it directly is returned as it stands.
        @JvmStatic
        @Synchronized
        fun getInstance(): ResourceHelper {
            if (instance == null) {
                instance = ResourceHelper()
            }
            return instance!!
        }

        @JvmStatic
        suspend fun invokeAll(
            helper: ResourceHelper,
            list: List<*>,
            initializer: DataInitializer
        ) {
            with(helper) {
                // The empty list goes inside MigrationTransform before the loop, so the loop runs
                // only the actions put into it by the time updateData returns.
                ArrayList<suspend () -> Unit>().run {
                    initializer.updateData(MigrationTransform(list, this, null))

                    var throwable: Throwable? = null
                    // Each action runs even after an earlier one threw. If B throws X and C throws
                    // Y, C still runs, and X is rethrown with Y suppressed.
                    this.forEach {
                        try {
                            it.invoke()
                        } catch (e: Throwable) {
                            if (throwable == null) {
                                throwable = e
                            } else {
                                throwable!!.addSuppressed(e)
                            }
                        }
                    }
                    // Nothing is thrown until every action has run; with no failure the function
                    // returns normally.
                    throwable?.also {
                        throw it
                    }

                }
            }
        }


    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The digest is left as it is; data and value are not fed into it.
     */
    override fun updateDigest(data: ByteArray, value: Any, messageDigest: MessageDigest) {

    }

    /**
     * There is no pool, so this method and createBitmap both allocate a new bitmap on every call.
     */
    override fun createBitmapNoCache(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun trimMemory(level: Int) {
    }

    override fun clearMemory() {
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Whatever modelClass asks for, a new androidx.fragment.app.v0_2(true) comes back under an
     * unchecked cast.
     */
    override fun <T : s0_2> c(modelClass: Class<T>): T {
        return androidx.fragment.app.v0_2(true) as T
    }

    override fun <T : s0_2> f(modelClass: Class<T>, extras: ModelExtras): T {
        return c(modelClass)
    }

    fun setCornerRadius(i3: i3_2, radius: Float) {
        val drawable =
            i3.n as RoundDrawable
        val useCompatPadding = (i3.o as CardView).useCompatPadding
        val preventOverlap = i3.v()
        // The drawable is touched only when the radius or either flag has changed, which spares a
        // bounds update and a redraw when a call repeats the same values.
        if (radius != drawable.padding
            || drawable.insetForPadding != useCompatPadding
            || drawable.insetForRadius != preventOverlap
        ) {
            // The radius goes into the drawable's padding field, and the two flags go into
            // insetForPadding and insetForRadius.
            drawable.padding = radius
            drawable.insetForPadding = useCompatPadding
            drawable.insetForRadius = preventOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding, i3.G gets four zeros.
        if (!(i3.o as CardView).useCompatPadding) {
            i3.G(0, 0, 0, 0)
        } else {
            val drawable5 =
                i3.n as RoundDrawable
            val padding: Float = drawable5.padding
            val addPaddingForCorners = i3.v()
            val defaultCornerPadding =
                ShadowMath.horizontalPadding(padding, drawable5.radius, addPaddingForCorners)
            // Both paddings round up to whole pixels: 3.2 gives 4, and 3.0 stays 3.
            val c = ceil(defaultCornerPadding.toDouble()).toInt()
            val d2 =
                ShadowMath.verticalPadding(padding, drawable5.radius, i3.v())
            val d = ceil(d2.toDouble()).toInt()
            // The horizontal value goes in first and third place, the vertical value in second and
            // fourth.
            i3.G(c, d, c, d)
        }

    }


}
