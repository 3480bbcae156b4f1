/*
 * Holds a group row's nested contact list and its not-merge and merge buttons; MergeAdapter fills
 * the list and attaches a MergeGroupClickListener to each button.
 */
package app.membership.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class MergeGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val contactList: RecyclerView = itemView.findViewById(R.id.rv_contact)
    val notMergeText: TextView = itemView.findViewById(R.id.tv_not_merge)
    val mergeText: TextView = itemView.findViewById(R.id.tv_merge)
}
