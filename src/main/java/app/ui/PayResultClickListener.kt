/*
 * Click listener for the payment result screen: mode 0 closes it, any other mode opens the
 * purchase screen without finishing this one.
 */
package app.ui

import android.view.View
import com.ellerix.dback.PayResultActivity
import com.ellerix.dback.PurchaseActivity

class PayResultClickListener(
    private val activity: PayResultActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                PurchaseActivity.Companion.start(activity)
            }
        }
    }
}
