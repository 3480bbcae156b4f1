/*
 * Looks up a phone row's tv_phone and tv_mobile_tip text views and its v_more_line divider once,
 * at construction. Every id must exist in the inflated layout.
 */
package app.membership.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class PhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val phone: TextView = itemView.findViewById(R.id.tv_phone)

    @JvmField
    val mobileTip: TextView = itemView.findViewById(R.id.tv_mobile_tip)

    @JvmField
    val moreLine: View = itemView.findViewById(R.id.v_more_line)
}
