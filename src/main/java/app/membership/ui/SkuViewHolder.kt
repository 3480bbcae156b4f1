/*
 * Looks up an item_purchase_detail card's name, original-price and price text views once, for
 * SkuAdapter to fill. SkuAdapter strikes through originPrice.
 */
package app.membership.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R

class SkuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val skuName: TextView = itemView.findViewById(R.id.tv_sku_name)

    @JvmField
    val originPrice: TextView = itemView.findViewById(R.id.tv_origin_price)

    @JvmField
    val price: TextView = itemView.findViewById(R.id.tv_price)
}
