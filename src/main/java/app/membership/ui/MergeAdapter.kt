/*
 * One adapter class serves three levels of a contact merge screen, chosen by type. Type 2 lists
 * groups, each element being a List of ContactBeans. Type 0 lists the contacts of one group. Type
 * 1 lists ContactPhoneBeans. The type-2 constructor stores a MergeContactHelper in selection,
 * while the other constructor stores a position-to-Boolean map that is read through checked. Each
 * group row gets a type-0 adapter that is created once and then reused. Its merge and not-merge
 * buttons hand that adapter's map to the helper through MergeGroupClickListener. In type 0 and
 * type 1 rows, a position with no stored choice counts as selected.
 */
package app.membership.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.MergeContactHelper
import app.ui.MultiTypeAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ellerix.dback.R
import java.util.Objects
import unnamed.ContactBean
import unnamed.ContactPhoneBean

class MergeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val data: List<Any>
    /**
     * Holds the MergeContactHelper for type 2 and the selection map otherwise. checked casts it,
     * so reading checked on a type-2 adapter fails with ClassCastException.
     */
    val selection: Any
    val type: Int
    @Suppress("UNCHECKED_CAST")
    val checked get() = selection as HashMap<Int, Boolean>
    val items get() = data
    /** Type 2: each group's contact adapter, kept so a rebind keeps the user's choices. */
    private val groupAdapters = java.util.IdentityHashMap<Any, MergeAdapter>()

    /**
     * Outer list of groups; the type is always 2.
     */
    constructor(data: ArrayList<Any>, listener: MergeContactHelper) {
        this.data = data
        this.selection = listener
        this.type = 2
    }

    /**
     * Inner list of contacts (type 0) or phones (type 1), starting with an empty selection map.
     */
    constructor(type: Int, data: List<Any>) {
        this.data = data
        this.selection = HashMap<Int, Boolean>()
        this.type = type
    }

    /**
     * Every branch returns data.size.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> data.size
            1 -> data.size
            else -> data.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so all rows of one adapter share the layout that matches its type.
        return when (type) {
            0 -> {
                MergeInfoHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_contact_merge_info, parent, false)
                )
            }
            1 -> {
                MergePhoneHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_contact_merge, parent, false)
                )
            }
            else -> {
                MergeGroupHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_contact_merge_group, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val holder = holder as MergeInfoHolder
                val bean = data[position] as ContactBean
                // Only multiPhone "1" shows the extra-phone list and its divider; any other value,
                // null included, hides both.
                val visibility = if (Objects.equals(bean.multiPhone, "1")) View.VISIBLE else View.GONE
                holder.phoneList.visibility = visibility

                holder.divider.visibility = visibility
                // For a null avatar, the pending Glide load is cleared so a recycled row cannot
                // show the previous contact's picture.
                if (bean.avatar != null) {
                    Glide.with(holder.avatar.context).load(bean.avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .apply(RequestOptions().transform(CircleCrop()))
                        .into(holder.avatar)
                } else {
                    Glide.with(holder.avatar.context).clear(holder.avatar)
                    holder.avatar.setImageResource(R.mipmap.ic_default_avatar)
                }
                holder.nameText.text = bean.name
                if (Objects.equals(bean.multiPhone, "1")) {
                    // With multiPhone "1" but null or empty phones, only the list is hidden; the
                    // divider stays visible.
                    if (bean.phones != null && !bean.phones!!.isEmpty()) {
                        val adapter = MultiTypeAdapter(bean.phones!!)
                        holder.phoneList.adapter = adapter
                        holder.phoneList.layoutManager = LinearLayoutManager(
                            holder.phoneList.context, LinearLayoutManager.VERTICAL, false
                        )
                    } else {
                        holder.phoneList.visibility = View.GONE
                    }
                }

                // Entries without a stored state count as selected
                var select = true
                // A stored false, or a stored null, unselects the row. For example, tapping row 2
                // once stores 2 to false.
                if (checked.containsKey(position)) {
                    select = checked[position] ?: false
                }

                holder.checkIcon.isSelected = select
                // The tap flips the icon and writes the new state under the holder's current
                // position, so the map follows the row even if it has moved since binding.
                holder.checkIcon.setOnClickListener {
                    val checked = !holder.checkIcon.isSelected
                    holder.checkIcon.isSelected = checked
                    this.checked[holder.bindingAdapterPosition] = checked
                }
            }
            1 -> {
                val holder = holder as MergePhoneHolder
                val bean = data[position] as ContactPhoneBean
                if (!TextUtils.isEmpty(bean.phone)) {
                    holder.phoneText.text = bean.phone
                } else holder.phoneText.text = null
                if (!TextUtils.isEmpty(bean.label)) {
                    holder.labelText.text = bean.label
                } else holder.labelText.text = null
                var select = true
                if (checked.containsKey(position)) {
                    select = checked[position] ?: false
                }
                holder.checkIcon.isSelected = select
                holder.checkIcon.setOnClickListener {
                    val checked = !holder.checkIcon.isSelected
                    holder.checkIcon.isSelected = checked
                    this.checked[holder.bindingAdapterPosition] = checked
                }
                // Every row except the last shows a divider.
                val visibility = if (position != data.size - 1) View.VISIBLE else View.GONE
                holder.divider.visibility = visibility
            }
            else -> {
                val holder = holder as MergeGroupHolder
                // A group's first bind builds a type-0 adapter with its own empty map, so all
                // contacts in the group start selected; later binds reuse it.
                val adapter = groupAdapters.getOrPut(data[position]) { MergeAdapter(0, data[position] as List<Any>) }
                holder.contactList.adapter = adapter
                holder.contactList.layoutManager = LinearLayoutManager(
                    holder.contactList.context, LinearLayoutManager.VERTICAL, false
                )
                // Both buttons share the group adapter's map; listener type 0 reports not-merge
                // and type 1 reports merge.
                holder.notMergeText.setOnClickListener(MergeGroupClickListener(this, holder, adapter, 0))
                holder.mergeText.setOnClickListener(MergeGroupClickListener(this, holder, adapter, 1))
            }
        }


    }

}
