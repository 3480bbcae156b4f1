/*
 * Click listener for the benefits screen; the action code given at construction fixes its
 * behaviour.
 */
package app.ui

import android.view.View
import com.ellerix.dback.MyBenefitActivity
import com.ellerix.dback.PurchaseActivity

class MyBenefitClickListener(
        private val activity: MyBenefitActivity,
        private val action: Int,
) : View.OnClickListener {
    // 0 closes the screen, any other action opens the purchase screen
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            // Action 1 and the else branch both start PurchaseActivity without finishing this
            // activity.
            1 -> {
                PurchaseActivity.start(activity)
            }
            else -> {
                PurchaseActivity.start(activity)
            }
        }
    }
}
