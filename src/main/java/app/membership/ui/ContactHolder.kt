/*
 * Holds the name text and select icon of one item_contact row; ContactAdapter fills the name from
 * the cursor and sets the icon's selected state.
 */
package app.membership.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView
    val selectIcon: ImageView

    init {
        nameView = itemView.findViewById<TextView>(R.id.mTvName)
        selectIcon = itemView.findViewById<ImageView>(R.id.iv_select)
    }
}
