/*
 * Holds the views of one contact row in a merge group: avatar, name, check icon, and the
 * extra-phone list with its divider, which MergeAdapter shows only for contacts whose multiPhone
 * is "1".
 */
package app.membership.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class MergeInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    val phoneList: RecyclerView = itemView.findViewById(R.id.rv_more_phone)
    val nameText: TextView = itemView.findViewById(R.id.tv_name)
    val divider: View = itemView.findViewById(R.id.v_line)
    val checkIcon: ImageView = itemView.findViewById(R.id.iv_check)
}
