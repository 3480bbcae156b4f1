/*
 * Looks up the four text views of one guide row once, when the row is created, so that binding
 * does not search the view tree again.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes construction fail at once if the layout lacks any of these ids.
     */
    val stepNumber = itemView.findViewById<TextView>(R.id.tv_step_number)!!
    val link = itemView.findViewById<TextView>(R.id.tv_link)!!
    val guideHint = itemView.findViewById<TextView>(R.id.tv_guide_hint)!!
    val btnText = itemView.findViewById<TextView>(R.id.tv_btn_text)!!
}
