/*
 * Serves four kinds of row from one RecyclerView adapter, and the constructor fixes the kind.
 * Help-center rows and more-service rows read their lists from the activity held in data, phone
 * rows read a ContactPhoneBean list, and letter-index rows read a String array. View creation,
 * item count and binding all switch on the same type and cast data to match, so type and data have
 * to agree.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.membership.ui.LetterViewHolder
import app.membership.ui.PhoneViewHolder
import unnamed.ContactPhoneBean
import ui.BackClickListener
import com.ellerix.dback.HelpCenterActivity
import com.ellerix.dback.MainActivity
import com.ellerix.dback.R
import com.ellerix.dback.base.BaseActivity

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the activity constructor lets the caller choose the kind; the other two constructors
     * set it to 2 or 3.
     */
    private var type: Int = 0
    /**
     * Public and untyped, so a new value must keep the shape that type expects, such as an
     * Array<String> for type 3, or the casts throw.
     */
    var data: Any = Any()

    constructor(activity: BaseActivity<*>, type: Int) {
        this.type = type
        data = activity
    }

    constructor(data: List<ContactPhoneBean>) {
        type = 2
        this.data = data
    }

    /**
     * Starts with an empty array, so the list shows no rows until data is replaced and refresh is
     * called.
     */
    constructor() {
        type = 3
        data = arrayOf<String>()
    }

    /**
     * Rebinds every row because there is no item diffing.
     */
    fun refresh() = notifyDataSetChanged()


    /**
     * viewType is ignored, so every row of one adapter uses the same holder class.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (type) {
        0 -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_help_center, parent, false)
            CoverViewHolder(view)
        }

        1 -> {
            // More service
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_more_service, parent, false)
            val holder = MoreServiceViewHolder(itemView)
            // These holder fields are set here after construction, before any bind reads them.
            holder.icon = itemView.findViewById(R.id.iv_icon)
            holder.name = itemView.findViewById(R.id.tv_name)
            holder
        }

        2 -> {
            // More Phone
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_more_phone, parent, false)
            PhoneViewHolder(view)
        }

        else -> {
            // Letter  Index
            LetterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_letter_index, parent, false))
        }
    }

    override fun getItemCount(): Int = when (type) {
        // The count comes from iconList while binding also reads textList, so textList must be at
        // least as long.
        0 -> (data as HelpCenterActivity).iconList.size
        1 -> (data as MainActivity).titles.size
        2 -> (data as List<ContactPhoneBean>).size
        else -> (data as Array<String>).size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                (holder as CoverViewHolder).coverView.setImageResource((data as HelpCenterActivity).iconList[position])
                holder.contentView.text = (data as HelpCenterActivity).textList[position]
                // Each bind attaches a new listener that holds the current holder.
                holder.itemView.setOnClickListener(BackClickListener(holder, 4))
            }

            1 -> {
                (holder as MoreServiceViewHolder).icon.setBackgroundResource((data as MainActivity).iconIds.get(position))
                holder.name.text = (data as MainActivity).titles.get(position)
                holder.itemView.setOnClickListener(MainActivityClickListener(data as MainActivity, 3))
            }

            2 -> {
                val viewHolder = (holder as PhoneViewHolder)
                val list = data as List<ContactPhoneBean>
                if (!TextUtils.isEmpty(list[position].number)) {
                    viewHolder.phone.text = list[position].number
                }

                if (!TextUtils.isEmpty(list[position].label)) {
                    viewHolder.mobileTip.text = list[position].label
                }
                // The divider is hidden only on the last row. For example, with 3 numbers, rows 0
                // and 1 show it and row 2 does not.
                viewHolder.moreLine.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
            }

            else -> {
                (holder as LetterViewHolder).letter.text = (data as Array<String>)[position]
            }
        }

    }

}
