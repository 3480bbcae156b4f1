/*
 * Holds the phone, label, check icon and divider of one phone row; a type-1 MergeAdapter fills
 * them and hides the divider on the last row.
 */
package app.membership.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class MergePhoneHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val phoneText: TextView = itemView.findViewById(R.id.tv_phone)
    val divider: View = itemView.findViewById(R.id.v_line)
    val checkIcon: ImageView = itemView.findViewById(R.id.iv_check)
    val labelText: TextView = itemView.findViewById(R.id.tv_label)
}
