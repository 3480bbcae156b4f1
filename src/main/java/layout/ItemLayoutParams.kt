package layout

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list item's layout params: the given width, its content's height. */
class ItemLayoutParams(width: Int) : RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
