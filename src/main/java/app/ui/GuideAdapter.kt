/*
 * Binds a list of guide steps into inflated item_service_guide rows, each wrapped in a
 * GuideViewHolder. For each row it sets the step number, hint and button text, shows the link only
 * when there is one, and attaches new click and long-press listeners that work through the current
 * holder.
 */
package app.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.dback.R
import com.ellerix.dback.ServiceGuideActivity
import com.ellerix.dback.bean.GuideBean

class GuideAdapter(val items: ArrayList<GuideBean>, val listener: GuidePageClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder below; any other holder type
        // throws ClassCastException.
        holder as GuideViewHolder
        val item = items[position]
        holder.stepNumber.text = item.step.toString()
        // Null and empty links both hide the view; both branches set visibility because a recycled
        // holder keeps the previous row's state.
        if (item.link != null && !TextUtils.isEmpty(item.link)) {
            holder.link.text = item.link
            holder.link.visibility = View.VISIBLE
        }else{
            holder.link.visibility = View.GONE
        }
        holder.guideHint.text = item.hint
        holder.btnText.text = item.btnText
        // New listeners are created on every bind and replace the ones left by the item this
        // holder showed before.
        holder.btnText.setOnClickListener(ActionClickListener(this, holder, 0))
        holder.link.setOnLongClickListener(CopyTextLongClickListener(holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_guide, parent, false)
        return GuideViewHolder(view)
    }
}

/** Holds the guide screen for the page buttons (ActionClickListener type 0). */
class GuidePageClickListener(val activity: ServiceGuideActivity)
