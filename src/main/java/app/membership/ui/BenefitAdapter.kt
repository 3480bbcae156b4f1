/*
 * Shows a member's benefits as a list with two kinds of rows: PermissionBean items as benefit
 * rows, and InValidBenefitBean items as a foldable group of expired benefits. getItemViewType maps
 * the item's class to 1 or 2. onCreateViewHolder picks the holder from that number.
 * onBindViewHolder tests the item's class again to choose how to fill the row. Benefit rows show
 * counts summed over the entries with featureID "6", and they pass button and tip taps to the
 * MyBenefitActionHandler. Group rows hold a nested ExpiredBenefitAdapter in their own
 * RecyclerView.
 */
package app.membership.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.MyBenefitActionHandler
import com.ellerix.dback.R
import com.ellerix.dback.bean.InValidBenefitBean
import com.ellerix.membership.api.bean.AloneDataBean
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.SelfDataBean

/**
 * data is kept by reference and read on every count, type and bind call, so the caller must notify
 * the adapter after changing it.
 */
class BenefitAdapter(
    val context: Context,
    val data: ArrayList<Any>,
    val listener: MyBenefitActionHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = data.size

    /**
     * Any element that is neither a PermissionBean nor an InValidBenefitBean throws here, so data
     * may hold only these two types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is PermissionBean -> 1
            is InValidBenefitBean -> 2
            else -> throw IllegalArgumentException("Invalid data type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 1 gets the expired-group holder.
        return if (viewType == 1) {
            BenefitHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_benefit, parent, false)
            )
        } else {
            ExpiresGroupHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_benefit_expires_group, parent, false)
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch tests the item's class rather than the holder type; both agree because
        // getItemViewType uses the same test.
        if (data[position] is PermissionBean) {
            val holder = holder as BenefitHolder
            val benefit = data[position] as PermissionBean

            holder.benefitName.text = benefit.permissionsName
            holder.expireTime.text = benefit.failureTimeText
            // Only status 2 colours the expiry text with color_DF6C3B; every other status uses the
            // main text colour.
            if (benefit.status == 2) {
                holder.expireTime.setTextColor(context.resources.getColor(R.color.color_DF6C3B))
            } else {
                holder.expireTime.setTextColor(context.resources.getColor(R.color.main_text_color))
            }

            // The button text is taken only when buttonType is not "0" and the benefit has status
            // 2 or automaticallySubscribe is not 1. For example, buttonType "1", status 1 and
            // automaticallySubscribe 1 leave the text empty, and the button is hidden.
            var surplusBtnText = ""
            if (benefit.buttonType != "0") {
                if (benefit.status == 2 || benefit.automaticallySubscribe != 1) {
                    surplusBtnText = benefit.buttonText
                }
            }
            // An empty buttonText from the bean hides the button as well.
            if (!TextUtils.isEmpty(surplusBtnText)) {
                holder.benefitButton.text = surplusBtnText
                holder.benefitButton.visibility = View.VISIBLE
            } else {
                holder.benefitButton.visibility = View.GONE
            }

            // Adds surplusNum over the selfData and aloneData entries whose featureID is "6"; a
            // null list adds nothing. For example, self entries of 3 and alone entries of 2 show
            // "5".
            var surplusNum = 0
            benefit.selfData?.forEach { bean: SelfDataBean ->
                run {
                    if (bean.featureID == "6") {
                        surplusNum += bean.surplusNum
                    }
                }
            }
            benefit.aloneData?.forEach { bean: AloneDataBean ->
                run {
                    if (bean.featureID == "6") {
                        surplusNum += bean.surplusNum
                    }
                }
            }
            holder.availableNum.text = surplusNum.toString()

            // The same filter over the same two lists, summing totalNum instead.
            var totalNum = 0
            benefit.selfData?.forEach { bean: SelfDataBean ->
                run {
                    if (bean.featureID == "6") {
                        totalNum += bean.totalNum
                    }
                }
            }
            benefit.aloneData?.forEach { bean: AloneDataBean ->
                run {
                    if (bean.featureID == "6") {
                        totalNum += bean.totalNum
                    }

                }
            }
            holder.totalNum.text = totalNum.toString()

            // The tip icon uses the reverse of the button's status test: it shows only when status
            // is not 2 and automaticallySubscribe is 1.
            val visibility = if (benefit.status == 2 || benefit.automaticallySubscribe != 1) View.GONE else View.VISIBLE
            holder.tipIcon.visibility = visibility
            // Listeners are set on every bind, which replaces the ones a recycled view kept from
            // its earlier item.
            holder.tipIcon.setOnClickListener { view: View? ->
                listener.onHasSubscribedContractClicked()
            }

            holder.benefitButton.setOnClickListener {
                // The holder itself is passed, so the handler can look up the row's current
                // position.
                listener.onBenefitButtonClicked(holder)
            }
            val time = benefit.failureTime
            // A failureTime of -1 hides deviceLayout and shows allTimeText; any other value does
            // the reverse.
            if (time == -1L) {
                holder.deviceLayout.visibility = View.GONE
                holder.allTimeText.visibility = View.VISIBLE
            } else {
                holder.deviceLayout.visibility = View.VISIBLE
                holder.allTimeText.visibility = View.GONE
            }
        } else if (data[position] is InValidBenefitBean) {
            val holder = holder as ExpiresGroupHolder
            val bean = data[position] as InValidBenefitBean

            // Tapping the title folds or unfolds the list of expired benefits
            holder.title.setOnClickListener { v: View? ->
                holder.invalidList.visibility =
                    if (holder.invalidList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            // Every bind builds a new nested adapter and layout manager, and the
            // BenefitItemListener wraps this outer adapter. The fold state from the title toggle
            // is not stored, so a recycled group row keeps whatever visibility it last had.
            val adapter = ExpiredBenefitAdapter(context, bean.data, BenefitItemListener(this))
            holder.invalidList.adapter = adapter
            holder.invalidList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
