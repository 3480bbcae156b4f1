package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A home service tile; MultiTypeAdapter looks its views up. */
class MoreServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var icon: ImageView
    lateinit var name: TextView
}
