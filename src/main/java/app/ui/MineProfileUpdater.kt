/*
 * Redraws the Mine screen's profile header each time a member value arrives. The login state is
 * refreshed first; then, when the pair's second value is non-null, the name, email and membership
 * area are filled in. The membership area takes one of three shapes, chosen from AppConfigHolder's
 * login and VIP state and the member's permission: active VIP, logged in with a lapsed or unused
 * membership, or a plain upgrade prompt.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import account.AppConfigHolder
import com.ellerix.dback.MineActivity
import com.ellerix.dback.R
import com.ellerix.membership.api.bean.MemberBean

class MineProfileUpdater(private val activity: MineActivity) :
    suspend (Pair<*, MemberBean?>) -> Unit {
    override suspend fun invoke(pair: Pair<*, MemberBean?>) {
        // This runs even when the member is null.
        activity.refreshLoginState()

        val member = pair.second
        if (member != null) {
            val binding = activity.getBinding()
            // A missing last name shows the first name alone, with no trailing space.
            if (!TextUtils.isEmpty(member.lastName)) {
                binding.tvNickName.text = member.firstName + " " + member.lastName
            } else {
                binding.tvNickName.text = member.firstName
            }
            binding.tvEamil.text = member.email

            if (AppConfigHolder.getInstance().isLoggedIn() && AppConfigHolder.getInstance().isVip()) {
                binding.ivVipHat.visibility = View.VISIBLE
                binding.ivVip.visibility = View.GONE
                binding.ivVipHat.setBackgroundResource(R.mipmap.ic_vip_hat)
                val perm = member.permission
                // A null permission leaves the VIP info and right text as they were. Otherwise
                // failureTime is a string, "-1" marks a permanent membership with no right-hand
                // action, and only status 5 shows the upgrade button.
                if (perm != null) {
                    if (perm.failureTime == "-1") {
                        binding.tvVipInfo.text = activity.getString(R.string.permanent_membership)
                        binding.tvRightText.visibility = View.GONE
                    } else {
                        binding.tvVipInfo.text = "Membership will expire on " + perm.failureTimeText
                        if (perm.status == 5) {
                            binding.tvRightText.visibility = View.VISIBLE
                            binding.tvRightText.text = activity.getString(R.string.upgrade)
                        } else {
                            binding.tvRightText.visibility = View.GONE
                        }
                    }
                }
            } else if (!AppConfigHolder.getInstance().isVip() && AppConfigHolder.getInstance().isLoggedIn() && member.permission != null) {
                binding.tvRightText.visibility = View.VISIBLE
                // failureTime is compared as epoch seconds: a value of 1000 against a current time
                // of 1500000 ms gives 1000 < 1500, so the membership shows as expired with a renew
                // button. A non-numeric string makes toLong throw.
                if (member.permission!!.failureTime.toLong() < System.currentTimeMillis() / 1000) {
                    binding.tvVipInfo.text = activity.getString(R.string.membership_has_expired)
                    binding.ivVip.visibility = View.GONE
                    binding.ivVipHat.visibility = View.VISIBLE
                    binding.tvRightText.text = activity.getString(R.string.renew)
                    binding.ivVipHat.setBackgroundResource(R.mipmap.ic_vip_expire)
                } else {
                    binding.tvRightText.text = activity.getString(R.string.upgrade)
                    binding.ivVip.visibility = View.VISIBLE
                    binding.ivVipHat.visibility = View.GONE
                    binding.tvVipInfo.text = activity.getString(R.string.get_vip_hint)
                }
            } else {
                binding.tvVipInfo.text = activity.getString(R.string.get_vip_hint)
                binding.tvRightText.text = activity.getString(R.string.upgrade)
                binding.ivVipHat.visibility = View.GONE
                binding.ivVip.visibility = View.VISIBLE
                binding.tvRightText.visibility = View.VISIBLE
            }
        }
    }
}
