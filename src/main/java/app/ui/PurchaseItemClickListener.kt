package app.ui

import com.ellerix.dback.PurchaseActivity

/** Holds the purchase screen for its SKU cards (ActionClickListener type 7). */
class PurchaseItemClickListener(@JvmField val activity: PurchaseActivity)
