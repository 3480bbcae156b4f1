/*
 * Holds one inflated mailbox-name row binding so the adapter can reach its views.
 */
package app.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.dback.databinding.ItemMailBoxNameBinding

class MailBoxNameViewHolder(val binding: ItemMailBoxNameBinding) : RecyclerView.ViewHolder(binding.root)
