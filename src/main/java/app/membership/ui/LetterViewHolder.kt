/*
 * Looks up the row's mTvLetter text view once, when the holder is built.
 */
package app.membership.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class LetterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val letter: TextView = itemView.findViewById(R.id.mTvLetter)
}
