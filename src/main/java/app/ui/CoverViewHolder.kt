/*
 * Looks up the cover image and content text views once per item view, so binding code can reuse
 * them for each row.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class CoverViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
    public val coverView: ImageView = itemView.findViewById(R.id.iv_cover);
    public val contentView: TextView = itemView.findViewById(R.id.tv_content);
}
