/*
 * Looks up the six views of an item_my_benefit_expires row once, in the constructor, for
 * ExpiredBenefitAdapter to fill on every bind. Each id must exist in that layout.
 */
package app.membership.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class ExpiredBenefitHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val benefitName: TextView = itemView.findViewById(R.id.tv_benefit_name)
    @JvmField val expireTime: TextView = itemView.findViewById(R.id.tv_expire_time)
    @JvmField val availableNum: TextView = itemView.findViewById(R.id.tv_available_num)
    @JvmField val totalNum: TextView = itemView.findViewById(R.id.tv_total_num)
    @JvmField val benefitButton: TextView = itemView.findViewById(R.id.tv_benefit_btn)
    @JvmField val line: View = itemView.findViewById(R.id.v_line)
}
