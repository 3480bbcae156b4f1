package app.ui

import androidx.recyclerview.widget.RecyclerView

/** The holder's position in its adapter (the shrunk name the adapters call). */
fun RecyclerView.ViewHolder.c(): Int = bindingAdapterPosition
