/*
 * Adapts a two-argument callback to the delete-contact screen: with tag 0 it takes a list position
 * and a letter, scrolls the contact list to that position and shows the letter in a label.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.dback.DeleteContactActivity

class DeleteContactCallback(val receiver: Any, val tag:Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when(tag) {
            0->{
                // Position -1 means no scroll, and the label shows only for a non-empty letter;
                // for example, (12, "C") puts row 12 at the top and shows "C", and (-1, "") only
                // hides the label.
                val position = (p1 as Number).toInt()
                val letter = p2 as String
                val activity = receiver as DeleteContactActivity
                if (position != -1) {
                    (activity.binding.rvContact.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
                activity.binding.tvLetterSelect.visibility = if (TextUtils.isEmpty(letter)) View.GONE else View.VISIBLE
                activity.binding.tvLetterSelect.text = letter
                // Unit is returned because the Function2 signature needs an Any result.
                return Unit
            }
            else -> throw IllegalArgumentException("tag $tag: tags 1 and 2 are in DeleteContactCallbackResidue.kt, outside the build")
        }

    }
}
