/*
 * A RecyclerView adapter that shows mailbox-name strings, one text row each, and passes the tapped
 * string to onItemClick.
 */
package app.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.dback.databinding.ItemMailBoxNameBinding

import shared.ItemClickAction

class MailBoxNameAdapter(
    val onItemClick: ItemClickAction
) : RecyclerView.Adapter<MailBoxNameViewHolder>() {

    /**
     * When items is null, the list shows no rows.
     */
    var items: List<String>? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: MailBoxNameViewHolder, position: Int) {
        // The item is captured at bind time, so a click reports the string this row showed when it
        // was last bound.
        val item = items?.get(holder.bindingAdapterPosition)
        holder.binding.also {

            it.tvTitle.setOnClickListener {
                onItemClick(item)
            }

            it.tvTitle.text = item

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailBoxNameViewHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        return MailBoxNameViewHolder(
            ItemMailBoxNameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


}
