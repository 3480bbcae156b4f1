/*
 * Fills each row of item_my_benefit_expires from one PermissionBean in the constructor list: name,
 * expiry text, and the remaining and total counts for feature "6". onCreateViewHolder creates only
 * ExpiredBenefitHolder, and onBindViewHolder depends on that when it casts. Every renew button
 * gets an ActionClickListener built from this adapter, its holder and the code 6.
 */
package app.membership.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionClickListener
import com.ellerix.dback.R
import com.ellerix.membership.api.bean.PermissionBean

/** The expired group's nested list: one row per expired benefit, each with a renew button. */
class ExpiredBenefitAdapter(@JvmField val context: Context,
                            @JvmField val data: List<PermissionBean>,
                            @JvmField val listener: BenefitItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_benefit_expires, parent, false)
        return ExpiredBenefitHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only while onCreateViewHolder returns ExpiredBenefitHolder. Adding
        // another view type would make this throw ClassCastException.
        val benefitViewHolder = holder as ExpiredBenefitHolder
        val bean = data[position]
        benefitViewHolder.benefitName.text = bean.permissionsName
        benefitViewHolder.expireTime.text = bean.failureTimeText
        // Status 2 gets color_DF6C3B and every other status gets main_text_color. Both branches
        // set a color so a recycled row never keeps the previous bean's color.
        if (bean.status == 2) { benefitViewHolder.expireTime.setTextColor(context.getResources().getColor(R.color.color_DF6C3B)) }
        else { benefitViewHolder.expireTime.setTextColor(context.getResources().getColor(R.color.main_text_color)) }
        val renew = context.getString(R.string.renew)
        // If the renew string resource is empty, the button is hidden rather than shown blank.
        if (!TextUtils.isEmpty(renew)) {
            benefitViewHolder.benefitButton.text = renew
            benefitViewHolder.benefitButton.visibility = View.VISIBLE
        } else { benefitViewHolder.benefitButton.visibility = View.GONE }
        // Remaining uses of feature "6"
        var surplusNum = 0
        // Sums surplusNum across both lists and skips entries whose featureID is not "6". A null
        // list adds nothing. Example: selfData has a "6" entry with 2 and a "3" entry with 9, and
        // aloneData has a "6" entry with 3, so the result is 5.
        if (bean.selfData != null) {
            for (selfDataBean in bean.selfData!!) {
                if ("6" == selfDataBean.featureID) { surplusNum += selfDataBean.surplusNum }
            }
        }
        if (bean.aloneData != null) {
            for (aloneDataBean in bean.aloneData!!) {
                if ("6" == aloneDataBean.featureID) { surplusNum += aloneDataBean.surplusNum }
            }
        }
        benefitViewHolder.availableNum.text = surplusNum.toString()
        // Total uses of feature "6"
        var totalCount = 0
        // Uses the same filter over the same two lists as the surplus count, summing totalNum
        // instead, so both numbers cover the same entries.
        if (bean.selfData != null) {
            for (selfDataBean in bean.selfData!!) {
                if ("6" == selfDataBean.featureID) { totalCount += selfDataBean.totalNum }
            }
        }
        if (bean.aloneData != null) {
            for (aloneDataBean in bean.aloneData!!) {
                if ("6" == aloneDataBean.featureID) { totalCount += aloneDataBean.totalNum }
            }
        }
        benefitViewHolder.totalNum.text = totalCount.toString()
        // A new listener is set on each bind, so a recycled holder never keeps a click target from
        // its earlier row.
        benefitViewHolder.benefitButton.setOnClickListener(ActionClickListener(this, benefitViewHolder, 6))
        // The divider is hidden when the row's bindingAdapterPosition is the last index, data.size - 1.
        benefitViewHolder.line.visibility = if (benefitViewHolder.bindingAdapterPosition == data.size - 1) View.GONE else View.VISIBLE
    }
}
