/*
 * Holds the avatar, name and check icon views of one row, each looked up once when the holder is
 * created from its item view.
 */
package app.membership.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class IncompleteContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    val nameText: TextView = itemView.findViewById(R.id.tv_name)
    val checkIcon: ImageView = itemView.findViewById(R.id.iv_check)
}
