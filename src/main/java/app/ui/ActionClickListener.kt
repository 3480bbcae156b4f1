/*
 * Routes clicks from rows of several RecyclerView adapters, and the `type` code fixed at
 * construction decides which adapter and holder classes `owner` and `target` are cast to, so a
 * mismatched pair throws ClassCastException only when a row is clicked. Cases that use a holder
 * read bindingAdapterPosition at click time instead of keeping an index from bind time. The
 * selection cases change the adapter's position-keyed maps, update the host activity's delete
 * button and title text, and then rebind every row. The other cases pass the click on to the
 * adapter's listener, the activity or the adapter itself.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.membership.ui.BenefitAdapter
import app.membership.ui.BenefitHolder
import app.membership.ui.MergeAdapter
import app.membership.ui.MergePhoneHolder
import app.membership.ui.MergeInfoHolder
import app.membership.ui.ContactAdapter
import app.membership.ui.ContactHolder
import app.membership.ui.IncompleteContactAdapter
import app.membership.ui.IncompleteContactHolder
import app.membership.ui.ExpiredBenefitAdapter
import app.membership.ui.ExpiredBenefitHolder
import app.membership.ui.SkuAdapter
import app.membership.ui.SkuViewHolder
import app.ui.view.MailBoxNameAdapter
import com.ellerix.dback.R

/**
 * Click listener shared by several adapters.
 *
 * @param type Identifies the adapter / action type.
 */
class ActionClickListener(
    val owner: RecyclerView.Adapter<*>,
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // 新手指导
                val guideViewHolder = target as GuideViewHolder
                val ad = owner as GuideAdapter
                val pos = guideViewHolder.bindingAdapterPosition
                val context = ad.listener.activity
                // The last page closes the guide activity and any other page moves the pager
                // forward by one page. For example, with 3 guide items a click on position 2
                // finishes the activity, and a click on position 0 moves to page 1.
                if (pos == context.guideItems.size - 1) {
                    context.finish()
                } else {
                    val next = pos + 1
                    if (next < context.guideItems.size) {
                        context.binding.vpGuideContent.setCurrentItem(next)
                    }
                }
            }

            1 -> {
                val ad = owner as BenefitAdapter
                val pd = target as BenefitHolder
                // Passes the button's visible label and the row position; this case passes false,
                // and case 6 passes true for the expired list.
                ad.listener.handleRenewOrUpgrade(
                    (v as TextView).text.toString(), pd.bindingAdapterPosition, false
                )
            }

            2 -> {
                val ad = owner as ContactAdapter
                val vh = target as ContactHolder
                val pos = vh.bindingAdapterPosition
                // A missing entry counts as unselected, so the first click selects the row and
                // each later click toggles it.
                ad.selected[pos] = if (ad.selected[pos] != null) {
                    !ad.selected[pos]!!
                } else {
                    true
                }
                /**是否有选中的条目*/
                var b = false
                /**是否全选*/
                var bCancel = true

                // bCancel stays true only if every cursor row has a true entry. A null cursor
                // counts as zero rows, so both title branches below run and the select-all text is
                // left.
                for (i in 0 until (ad.cursor?.count ?: 0)) {
                    if (!ad.selected.containsKey(i) || !ad.selected[i]!!) {
                        bCancel = false
                        break
                    }
                }

                for (i in 0 until (ad.cursor?.count ?: 0)) {
                    if (ad.selected.containsKey(i) && ad.selected[i]!!) {
                        b = true
                        break
                    }
                }
                // 此后 b 表示一条都未选择
                b = !b
                // Delete is enabled while at least one row is selected. For example, with 3 rows
                // and selected {0:true, 1:true}, a click on row 2 makes every row true, so the
                // title shows cancel and delete is enabled.
                ad.callback.activity.binding.tvDelete.isEnabled = !b
                if (bCancel) {
                    ad.callback.activity.binding.title.tvRight.text = ad.callback.activity.getString(R.string.cancel)
                }
                if (b) {
                    ad.callback.activity.binding.title.tvRight.text = ad.callback.activity.getString(R.string.select_all)
                }
                // Rebinds all rows so that every row shows the current state of the map.
                ad.notifyDataSetChanged()
            }

            3 -> {
                val ll = owner as MergeAdapter
                val vh = target as MergeInfoHolder
                val pos = vh.bindingAdapterPosition
                // Here a missing key becomes false, because case 4 treats a missing key as
                // selected, so the first click deselects the row.
                ll.checked[pos] = if (!ll.checked.containsKey(pos)) {
                    false
                } else {
                    !ll.checked[pos]!!
                }
                ll.notifyDataSetChanged()
            }

            4 -> {
                val ll = owner as MergeAdapter
                val vh = target as MergePhoneHolder
                val pos = vh.bindingAdapterPosition
                // 没有记录的条目视为已选中
                val isSelected = !ll.checked.containsKey(pos) || ll.checked[pos] == true
                // A selected row can be deselected only if some other row stays selected. For
                // example, with 3 items and checked {0:false, 2:false}, a click on row 1 returns
                // with no change; with checked empty, row 1 becomes false.
                if (isSelected) {
                    // 至少保留一个选中的条目
                    var hasOtherSelected = false
                    for (i in 0 until ll.items.size) {
                        if (pos != i) {
                            if (!ll.checked.containsKey(i) || ll.checked[i] == true) {
                                hasOtherSelected = true
                            }
                        }
                    }
                    if (!hasOtherSelected) {
                        return
                    }
                }
                ll.checked[pos] = if (!ll.checked.containsKey(pos)) {
                    false
                } else {
                    !ll.checked[pos]!!
                }

                ll.notifyDataSetChanged()
            }

            5 -> {
                val ad = owner as IncompleteContactAdapter
                val vh = target as IncompleteContactHolder
                val pos = vh.bindingAdapterPosition
                // Uses the same toggle as case 2, but the rows come from items instead of a
                // cursor.
                ad.selected[pos] = if (ad.selected.containsKey(pos)) {
                    !ad.selected[pos]!!
                } else {
                    true
                }
                /**是否全选*/
                var b = true
                /**是否选择一些条目*/
                var bCancel = true

                // b ends true only if every item has a true entry, and an empty list leaves it
                // true.
                for (i in ad.items.indices) {
                    if (!ad.selected.containsKey(i) || !ad.selected[i]!!) {
                        b = false
                        break
                    }
                }

                for (i in ad.items.indices) {
                    if (ad.selected.containsKey(i) && ad.selected[i]!!) {
                        bCancel = false
                        break
                    }
                }
                // After this inversion, bCancel is true when at least one item is selected. The
                // title shows cancel when all items are selected and select-all when none are;
                // with an empty list both branches run and select-all is left.
                bCancel = !bCancel
                ad.callback.activity.binding.tvDelete.isEnabled = bCancel
                if (b) {
                    ad.callback.activity.binding.title.tvRight.text = ad.callback.activity.getString(R.string.cancel)
                }
                if (!bCancel) {
                    ad.callback.activity.binding.title.tvRight.text = ad.callback.activity.getString(R.string.select_all)
                }
                ad.notifyDataSetChanged()
            }

            6 -> {
                val ad = owner as ExpiredBenefitAdapter
                val pd = target as ExpiredBenefitHolder
                // Expired rows reach the same handler through the parent's listener and pass true.
                ad.listener.parent.listener.handleRenewOrUpgrade((v as TextView).text.toString(), pd.bindingAdapterPosition, true)
            }

            7 -> {
                val ad = owner as SkuAdapter
                val p = target as SkuViewHolder
                // selectedIndex is set first so that the subscription check below reads the
                // clicked product. The top description is hidden when automaticallySubscribe is 0
                // and shown for any other value.
                ad.listener.activity.selectedIndex = p.bindingAdapterPosition
                if (ad.listener.activity.purchaseItems[ad.listener.activity.selectedIndex].billingProduct.automaticallySubscribe == 0) {
                    ad.listener.activity.binding.tvSkuDescTop.visibility = View.GONE
                } else {
                    ad.listener.activity.binding.tvSkuDescTop.visibility = View.VISIBLE
                }
                // The adapter then updates its own marker for the selected row.
                ad.setSelectedPosition(p.bindingAdapterPosition)
            }

            else -> {
                // Any other type expects a MailBoxNameAdapter and a String target.
                val ad = owner as MailBoxNameAdapter
                // The target string is the one given at construction and does not come from a row
                // position.
                ad.onItemClick(target as String)
            }
        }
    }

}
