/*
 * Shows ContactBean rows from item_contact_no_phone, each with a circle-cropped avatar, a name and
 * a check icon. Check state lives in selectionMap, keyed by position. Bind only reads that map, so
 * a change appears only after a notify call; setAllSelected writes every index and then refreshes.
 * Every check-icon tap is wrapped in ActionClickListener with the code 5. The selected, items and
 * callback getters return the same objects as the fields.
 */
package app.membership.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionClickListener
import app.ui.IncompleteListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ellerix.dback.R
import com.ellerix.dback.databinding.ActivityIncompleteBinding
import unnamed.ContactBean

/** The incomplete-contacts screen's rows: the contacts without a phone number, each with a check. */
class IncompleteContactAdapter(data: ArrayList<ContactBean>, listener: IncompleteListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keys are adapter positions, and a missing key means unchecked. The keys are not shifted if
     * rows move, so they follow positions, not contacts.
     */
    @JvmField
    val selectionMap = HashMap<Int, Boolean>()
    @JvmField
    val contacts: List<ContactBean> = data
    @JvmField
    val listener: IncompleteListener = listener
    /**
     * Returns the live map itself, so writes through it change what the next bind shows.
     */
    val selected get() = selectionMap
    val items get() = contacts
    val callback get() = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_no_phone, parent, false)
        return IncompleteContactHolder(view)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val noPhoneHolder = holder as IncompleteContactHolder
        val bean = contacts[position]
        // The else branch clears any Glide request on the view first. Otherwise a recycled row's
        // pending load for an earlier contact could replace the default avatar.
        if (bean.photoUri != null) {
            val avatar = noPhoneHolder.avatar
            Glide.with(avatar.context).load(bean.photoUri).placeholder(R.mipmap.ic_launcher)
                .apply(RequestOptions().transform(CircleCrop())).into(avatar)
        } else {
            Glide.with(noPhoneHolder.avatar.context).clear(noPhoneHolder.avatar)
            noPhoneHolder.avatar.setImageResource(R.mipmap.ic_default_avatar)
        }
        // Positions never written to show as unchecked.
        val selected = selectionMap[position] ?: false
        noPhoneHolder.checkIcon.isSelected = selected
        noPhoneHolder.checkIcon.setOnClickListener(ActionClickListener(this, noPhoneHolder, 5))
        // A null or empty name shows the no_name string in color_f44548. Both branches set a color
        // so recycled rows stay correct.
        if (!TextUtils.isEmpty(bean.name)) {
            noPhoneHolder.nameText.text = bean.name
            noPhoneHolder.nameText.setTextColor(noPhoneHolder.nameText.context.resources.getColor(R.color.color_666666))
        } else {
            noPhoneHolder.nameText.setTextColor(noPhoneHolder.nameText.context.resources.getColor(R.color.color_f44548))
            noPhoneHolder.nameText.text = noPhoneHolder.nameText.context.getString(R.string.no_name)
        }
    }

    /**
     * Example: with three contacts, calling with true gives {0:true, 1:true, 2:true} and enables
     * tvDelete. This requires listener.activity.binding to be an ActivityIncompleteBinding, or the
     * cast throws.
     */
    fun setAllSelected(isSelected: Boolean) {
        // With no contacts, the rows are refreshed but the map and the delete button are left
        // unchanged.
        if (contacts.isEmpty()) { notifyDataSetChanged(); return }
        for (i in contacts.indices) {
            selectionMap[i] = isSelected
        }
        // The delete button is enabled only while everything is selected
        (listener.activity.binding as ActivityIncompleteBinding).tvDelete.isEnabled = isSelected
        notifyDataSetChanged()
    }
}
