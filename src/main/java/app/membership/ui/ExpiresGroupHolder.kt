/*
 * Holds the title and nested list of an expired-benefits group row; BenefitAdapter fills the list
 * and folds it when the title is tapped.
 */
package app.membership.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class ExpiresGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.tv_title)
    val invalidList: RecyclerView = itemView.findViewById(R.id.rv_invalid)
}
