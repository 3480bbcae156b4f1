package common

import android.app.Activity
import app.ui.LoginOrSignLambda
import app.ui.PurchaseLinkHandler
import com.ellerix.dback.LoginOrSignActivity
import com.ellerix.dback.PurchaseActivity
import text.span.SpanLinkBuilder

/** Links the policy and the terms in a consent line: mode 1 on the sign-up panel, 2 on the purchase screen. */
class PolicyLinkSpan(
    private val policy: String,
    private val activity: Activity,
    private val terms: String,
    private val mode: Int,
) : (SpanLinkBuilder) -> Unit {
    override fun invoke(builder: SpanLinkBuilder) {
        builder.applyLinks(policy, onClick = link(0))
        builder.applyLinks(terms, onClick = link(1))
    }

    /** Kind 0 opens the privacy policy, 1 the terms, through the screen's own link handler. */
    private fun link(kind: Int): (Any?) -> Unit =
        if (mode == 1) LoginOrSignLambda(activity as LoginOrSignActivity, kind) else PurchaseLinkHandler(activity as PurchaseActivity, kind)
}
