/*
 * Fills the purchase screen's email, VIP tip and login prompt from a member pair, using only its
 * second element. Login and VIP status are read from AppConfigHolder after refreshLoginState runs.
 * The bean's permission then picks the tip: permanent, an expiry date, expired, or a VIP hint.
 */
package app.ui

import android.view.View
import androidx.core.content.ContextCompat
import account.AppConfigHolder
import com.ellerix.dback.PurchaseActivity
import com.ellerix.membership.api.bean.MemberBean

suspend fun PurchaseActivity.PurchaseMemberCollector(memberInfo: Pair<*, MemberBean?>) {
    val memberBean = memberInfo.second
    // A pair with no member bean leaves the screen unchanged.
    if(memberBean == null) return

    refreshLoginState()
    this@PurchaseMemberCollector.binding.run {
        tvEmail.text = memberBean.email
        val isLoggedIn = AppConfigHolder.getInstance().isLoggedIn()
        if (AppConfigHolder.getInstance().isVip() && isLoggedIn) {
            tvVipTip.visibility = View.VISIBLE
            val hatIcon = ContextCompat.getDrawable(
                this@PurchaseMemberCollector,
                com.ellerix.dback.R.mipmap.ic_vip_hat_14
            )
            tvVipTip.setCompoundDrawablesWithIntrinsicBounds(hatIcon, null, null, null)
            clPleaseLogin.visibility = View.GONE
            val memberPermissionBean = memberBean.permission
            // If permission is null, the tip is shown with its icon, but its text is left as it
            // was.
            memberPermissionBean?.run {
                // The failureTime value "-1" marks a permanent membership, and any other value
                // shows failureTimeText.
                if (failureTime == "-1") {
                    tvVipTip.setText(getString(com.ellerix.dback.R.string.permanent_membership))
                } else {
                    tvVipTip.text = "Membership will expire on $failureTimeText"
                }
            }
        } else if (!AppConfigHolder.getInstance().isVip() && AppConfigHolder.getInstance().isLoggedIn() && memberBean.permission != null) {
            clPleaseLogin.visibility = View.GONE
            tvVipTip.visibility = View.VISIBLE
            val memberPermissionBean = memberBean.permission!!
            // failureTime is parsed as epoch seconds, so toLong throws on non-numeric text.
            // Example: failureTime 1000 and a current time of 2000 shows the expired text and
            // icon.
            val failureTime = memberPermissionBean.failureTime.toLong()
            val stamp = System.currentTimeMillis() / 1000
            if (failureTime < stamp) {
                tvVipTip.text = getString(com.ellerix.dback.R.string.membership_has_expired)
                val smallExpire = ContextCompat.getDrawable(
                    this@PurchaseMemberCollector,
                    com.ellerix.dback.R.mipmap.ic_vip_small_expire
                )
                tvVipTip.setCompoundDrawablesWithIntrinsicBounds(smallExpire, null, null, null)
            } else {
                tvVipTip.text = getString(com.ellerix.dback.R.string.get_vip_hint)
            }
        } else {
            // This covers a logged-out user, and a logged-in user who has no permission record and
            // is not both VIP and logged in.
            if (!isLoggedIn) {
                clPleaseLogin.visibility = View.VISIBLE
                tvVipTip.visibility = View.GONE
            } else {
                tvVipTip.visibility = View.VISIBLE
                tvVipTip.text = getString(com.ellerix.dback.R.string.get_vip_hint)
                clPleaseLogin.visibility = View.GONE
            }
        }
    }
}
