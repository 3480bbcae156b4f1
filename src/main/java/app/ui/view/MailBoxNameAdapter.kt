package app.ui.view

import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.g1_2
import androidx.recyclerview.widget.h0_2

import com.ellerix.dback.databinding.ItemMailBoxNameBinding

import shared.ItemClickAction

class MailBoxNameAdapter(
    val onItemClick: ItemClickAction
) : h0_2() {

    var items: List<String>? = null

    /**
     * Null items count as an empty list.
     */
    override fun a(): Int {
        return items?.size ?: 0
    }

    override fun e(holder: g1_2, position: Int) {
        holder as MailBoxNameViewHolder
        // The click reports the item read at bind time, which may be null.
        val item = items?.get(holder.c())
        holder.binding.also {

            it.tvTitle.setOnClickListener {
                onItemClick(item)
            }

            it.tvTitle.text = item

        }

    }

    override fun f(parent: RecyclerView, viewType: Int): g1_2 {

        // attachToRoot is false because RecyclerView adds the row itself.
        return MailBoxNameViewHolder(
            ItemMailBoxNameBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


}
