/*
 * Lists contacts from a Cursor so they can be picked for deletion. The row count is 0 while cursor
 * is null. Each bind moves the shared cursor to the row and reads DISPLAY_NAME. Selection is kept
 * in selectedStates, keyed by adapter position, and a missing key shows as unselected. Icon taps
 * go to ContactDeleteHost. setAllSelected fills the map for every row, sets the delete button's
 * enabled state and rebinds.
 */
package app.membership.ui

import android.database.Cursor
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ContactDeleteHost
import com.ellerix.dback.R
import com.ellerix.dback.databinding.ActivityDeleteContactBinding

class ContactAdapter(val listener: ContactDeleteHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller assigns this directly and must notify afterwards. The cursor's current row is
     * shared state that every bind and tap moves.
     */
    var cursor: Cursor? = null
    /**
     * Keys are list positions, not contact ids, so after the cursor changes, the stored states
     * apply to whatever rows now sit at those positions.
     */
    val selectedStates = java.util.HashMap<Int, Boolean>()
    /**
     * selected and callback expose the same map and listener objects.
     */
    val selected get() = selectedStates
    val callback get() = listener

    override fun getItemCount(): Int {
        return if (cursor != null) cursor!!.count else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ContactHolder
        if (cursor != null) {
            cursor!!.moveToPosition(position)
            val index = cursor!!.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            holder.nameView.setText(cursor!!.getString(index))
            // A position with no entry is shown as unselected.
            if (null == selectedStates[position]) {
                holder.selectIcon.isSelected = false
            } else {
                holder.selectIcon.isSelected = selectedStates[position]!!
            }
            holder.selectIcon.setOnClickListener {
                if (cursor != null) {
                    // The cursor is moved to the holder's current position before the host is
                    // called, so the host can read the tapped contact from the cursor.
                    cursor!!.moveToPosition(holder.bindingAdapterPosition)
                }
                listener.onDeleteContactItemClicked(holder, holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact, parent, false)
        )
    }

    /**
     * With no rows, the call only refreshes; the map and the delete button stay as they were.
     */
    fun setAllSelected(checked: Boolean) {
        val count = if (cursor != null) cursor!!.count else 0

        if (count == 0) {
            notifyDataSetChanged()
            return
        }

        // Every position from 0 to count-1 gets the same value and overwrites earlier choices;
        // keys at or beyond count are left as they were.
        val isSelected = java.util.HashMap<Int, Boolean>()
        for (i in 0 until count) {
            isSelected.put(i, checked)
        }
        selectedStates.putAll(isSelected)
        // The delete button is usable only while every contact is selected
        (listener.activity.binding as ActivityDeleteContactBinding).tvDelete.isEnabled = checked
        // Rebinding makes every visible icon read its new state from the map.
        notifyDataSetChanged()
    }
}
