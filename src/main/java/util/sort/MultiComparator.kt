/*
 * Orders values by a rule chosen by kind, casting both arguments to the type that rule expects, so
 * a wrong type for a kind throws ClassCastException. Kinds 0, 2 and 6 compare views through
 * compareViews, 1 compares SortableItem order, 4 compares ActivityTransition fields, 7 compares
 * constructor parameter counts, and any other kind compares strings.
 */
package util.sort

import android.view.View
import com.google.android.gms.location.ActivityTransition
import kotlinx.coroutines.f0_2
import layout.SortableItem
import layout.ViewLayoutParams
import viewutil.ViewElevationHelper
import viewutil.ViewTagMap
import java.lang.reflect.Constructor

/**
 * Comparator whose ordering is selected by [kind].
 */
class MultiComparator(private val kind: Int) : Comparator<Any?>{

    /**
     * Kind 0 puts higher elevation first, kind 2 puts views whose flag is false before those where
     * it is true, and any other kind, such as 6, sorts by ascending top.
     */
    fun compareViews(l: View, r: View): Int {
        return when (kind){
            0 -> {
                ViewTagMap.tags
                val left = ViewElevationHelper.getElevation(l)
                val right = ViewElevationHelper.getElevation(r)
                return if (left > right) {
                    -1
                } else  if (left < right) {
                    1
                } else 0
            }
            2 -> {
                val lLp = l.layoutParams as ViewLayoutParams
                val rLp = r.layoutParams as ViewLayoutParams
                return if (lLp.flag != rLp.flag) {
                    if (lLp.flag) 1 else -1
                } else 0
            }
            else -> l.top - r.top
        }
    }

    override fun compare(first: Any?, second: Any?): Int {
        return when (kind){
            0 -> compareViews(first as View, second as View)
            1 -> (first as SortableItem).order - (second as SortableItem).order
            2 -> compareViews(first as View, second as View)
            4 -> {
                val fl = (first as ActivityTransition)
                val se = (second as ActivityTransition)
                f0_2.m(fl)
                f0_2.m(se)
                when {
                    // Unequal c decides, with the larger c sorting later; otherwise n ascends.
                    fl.c != se.c -> if (fl.c >= se.c) 1 else -1
                    fl.n == se.n -> 0
                    fl.n < se.n -> -1
                    else -> 1
                }
            }
            6 -> compareViews(first as View, second as View)
            // Arguments are swapped so more parameters sort first: a 1-parameter first and a
            // 3-parameter second give compareValues(3, 1), a positive result.
            7 -> compareValues((second as Constructor<*>).parameterTypes.size, (first as Constructor<*>).parameterTypes.size)
            else -> {
                // Compares the strings from the fifth character on; on a tie the shorter one comes first
                val minLen = Math.min(
                    (first as String).length,
                    (second as String).length
                )
                // Indices 0 to 3 are skipped, so "abcdX" and "wxyzX" compare equal, and strings of
                // four characters or fewer are ordered by length alone.
                for (i in 4 until minLen) {
                    val c1 = first[i]
                    val c2 = second[i]
                    if (c1 != c2) {
                        return if (c1 < c2) -1 else 1
                    }
                }
                if (first.length == second.length) 0 else if (first.length < second.length) -1 else 1
            }
        }
    }
}
