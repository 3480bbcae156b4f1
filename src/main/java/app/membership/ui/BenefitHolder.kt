/*
 * Holds the views of one item_my_benefit row. They are looked up once when the holder is created,
 * so each BenefitAdapter bind only sets text, colour, visibility and listeners.
 */
package app.membership.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class BenefitHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val benefitName: TextView = itemView.findViewById(R.id.tv_benefit_name)
    val expireTime: TextView = itemView.findViewById(R.id.tv_expire_time)
    val availableNum: TextView = itemView.findViewById(R.id.tv_available_num)
    val totalNum: TextView = itemView.findViewById(R.id.tv_total_num)
    val benefitButton: TextView = itemView.findViewById(R.id.tv_benefit_btn)
    val tipIcon: ImageView = itemView.findViewById(R.id.iv_tip)
    /**
     * BenefitAdapter shows either deviceLayout or allTimeText, never both, depending on
     * failureTime.
     */
    val deviceLayout: LinearLayout = itemView.findViewById(R.id.ll_device)
    val allTimeText: TextView = itemView.findViewById(R.id.tv_all_time)
}
