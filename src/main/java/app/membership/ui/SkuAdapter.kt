/*
 * Shows ProductBean items as equal-width item_purchase_detail cards with a name, a struck-through
 * virtual price and the actual price. It tracks a single selection in selectionMap, and bind shows
 * that state through itemView.isSelected. itemWidth is computed once in init from the screen
 * width. Every card tap gets an ActionClickListener with the code 7.
 */
package app.membership.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionClickListener
import app.ui.PurchaseItemClickListener
import com.ellerix.dback.R
import com.ellerix.dback.bean.ProductBean
import layout.ItemLayoutParams

class SkuAdapter(@JvmField val context: Context,
                 data: ArrayList<ProductBean>,
                 @JvmField val listener: PurchaseItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val data: List<ProductBean> = data
    @JvmField
    val selectionMap = HashMap<Int, Boolean>()
    @JvmField
    val itemWidth: Int

    /**
     * Writes an entry for every index and then redraws all rows. Example: three items and position
     * 1 give {0:false, 1:true, 2:false}. A position out of range leaves all three false.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        for ((index, _) in data.withIndex()) { selectionMap[index] = index == position }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_purchase_detail, parent, false)
        return SkuViewHolder(view)
    }

    override fun getItemCount(): Int { return data.size }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val skuHolder: SkuViewHolder = holder as SkuViewHolder
        val selected = selectionMap[position] ?: false
        skuHolder.itemView.isSelected = selected

        // Each card is sized from itemWidth and gets a 16dp end margin, converted to pixels with
        // the current display density.
        val lp = ItemLayoutParams(itemWidth).apply {
            marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        }
        skuHolder.itemView.layoutParams = lp

        val licenseName = data[position].name
        // replace covers every occurrence, so "Pro Plan" becomes "Pro \nPlan" and the plan word
        // starts a second line.
        val name: String = if (licenseName.contains("Plan")) { licenseName.replace("Plan", "\nPlan") } else licenseName

        skuHolder.skuName.text = name
        val bean = data[position]
        skuHolder.originPrice.text = bean.virtualPrice
        // The strike flag is only ever ORed in, so it stays set when the holder is reused.
        skuHolder.originPrice.paintFlags = skuHolder.originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        skuHolder.price.text = bean.actualPrice

        skuHolder.itemView.setOnClickListener(ActionClickListener(this, skuHolder, 7))
    }

    /**
     * Runs after the field initializers and assigns itemWidth once. Four 16dp gaps are set aside
     * for three cards. Example: a 1080px screen at density 3 gives 48px gaps, so (1080 − 192) / 3
     * = 296px.
     */
    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val screenSize = Point()
        defaultDisplay.getSize(screenSize)
        val screenWidth = screenSize.x
        val interval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                context.resources.displayMetrics).toInt()
        itemWidth = (screenWidth - interval * 4) / 3
    }
}
