package app.ui.view

import androidx.recyclerview.widget.g1_2

import com.ellerix.dback.databinding.ItemMailBoxNameBinding

/**
 * Keeps the row binding so the adapter sets tvTitle directly.
 */
class MailBoxNameViewHolder(val binding: ItemMailBoxNameBinding) : g1_2(binding.root)
