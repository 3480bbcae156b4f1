/*
 * Exercises purchase, benefits and billing against the stub server. Play Billing is either the
 * app's own client, under which buying fails, or PaidClient, which prices each one-time product at
 * 1.50 EUR and pays every order. paid swaps PaidClient into the billing repository's lazy field
 * for one block and puts the old client back in finally. Account calls run on the app's scope
 * through onMain. Tests sign up fresh accounts, and settle logs out after each, because the
 * account is a shared instance. The init gives the device Wi-Fi, so network checks before a
 * purchase pass.
 */
package com.ellerix.dback

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import account.AccountManager
import account.AppConfigHolder
import app.billing.BillingRepository
import app.billing.PurchaseMode
import app.billing.sku.ProductListBuilder
import app.billing.sku.PurchaseRunner
import com.ellerix.dback.bean.InValidBenefitBean
import com.ellerix.dback.webview.WebActivity
import contacts.LoadPermissionsTask
import contacts.MyBenefitViewModel
import contacts.PurchaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import payment.OfferTokenSelector
import contacts.ProductListFetcher
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.u_2
import errors.AlreadyOwnedException
import errors.BillingException
import errors.BillingResponseException
import errors.ClientConnectionException
import errors.NetworkException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import util.CoroutineUtils
import launcher.CoroutineLauncher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.MembershipState

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {
    private val state = StubServer.start()
    private val account = AccountManager.instance()
    private val app = RuntimeEnvironment.getApplication()

    init {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Wi-Fi on the active network is set once per test instance, before any activity is built.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }


    /** Runs [block] on the main thread as the screens do, the looper turning until it ends. */
    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineUtils.scope().launch { result = runCatching { block() } }
        // A failure inside the block is carried out in the Result, so getOrThrow rethrows it on
        // the test thread.
        return waitFor { result }.getOrThrow()
    }

    /** Ends logged out with nothing in flight (Robolectric drops the main queue after a test). */
    @After
    fun settle() {
        logOut()
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun logOut() {
        account.logout()
        waitFor { if (account.userMember.value == (null to null)) true else null }
    }

    private fun signUp(email: String) {
        logOut()
        // Logs out first, then waits for the member half as well, so the screens built next see a
        // fully loaded account.
        onMain { account.signUp(email, CoroutineLauncher.encodePassword("secret1")!!, "Ann") }
        waitFor { account.userMember.value.second }
    }

    /**
     * Waits until the latest toast is exactly that string resource, so an earlier toast cannot
     * satisfy it.
     */
    private fun toast(id: Int) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(id) } }

    /**
     * Waits until the list has bound that position; a row off screen or not yet bound has no
     * holder.
     */
    private fun itemView(list: androidx.recyclerview.widget.RecyclerView, position: Int): View =
        waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }

    /** Play Billing answering paid, played by the test: the store sells each SKU at 1.50 EUR and every buy goes through. */
    private class PaidClient(context: Context, listener: (i_2, List<Purchase>?) -> Unit, val state: MembershipState) :
        c_2(context, listener) {
        init {
            k = true; m = true; p = true
        }

        override fun a() = true

        /**
         * Only inapp products are answered, each built from JSON at 1,500,000 micros, shown as
         * €1.50; subscription products get no details at all.
         */
        override fun queryProducts(params: u_2) = q_2(c0_2.i, params.a.filter { it.b == "inapp" }.map {
            ProductDetails("""{"productId":"${it.a}","type":"inapp","oneTimePurchaseOfferDetails":
                {"formattedPrice":"€1.50","priceAmountMicros":1500000,"priceCurrencyCode":"EUR"}}""")
        })

        override fun buyIntent(productId: String, type: String, extras: Bundle): Bundle {
            // The order number is read from the JSON string the purchase puts under the accountId
            // extra.
            val orderNo = JSONObject(extras.getString("accountId")!!).getString("order_no")
            state.markPaid(orderNo)
            // The stub marks that order paid before the purchase, with token "token-<order no>",
            // is passed on, so the server check that follows finds it paid.
            d.b(c0_2.i, listOf(Purchase("""{"productId":"$productId","purchaseToken":"token-$orderNo"}""")))
            return Bundle().apply { putInt("RESPONSE_CODE", 0) }
        }

        /**
         * Consuming answers the same result for any token.
         */
        override fun consume(token: String) = c0_2.i
    }

    private fun <T> paid(block: () -> T): T {
        val repository = AppConfigHolder.instance().membership().purchaseRepository.paymentLauncher
        // The repository holds its client behind a private lazy field, so reflection swaps it; the
        // listener is taken from the current client, so purchases still reach the repository's
        // handler.
        val field = BillingRepository::class.java.getDeclaredField("billingClientLazy").apply { isAccessible = true }
        val unpaid = field.get(repository)
        field.set(repository, lazyOf(PaidClient(app, repository.billingClient.d.b, state)))
        try {
            return block()
        } finally {
            // Restored in finally, so a failing block still leaves later tests with the unpaid
            // client.
            field.set(repository, unpaid)
        }
    }

    @Test
    fun purchaseListsTheServerProductsAndBuyingFailsUnpaid() {
        state.addProduct("life", "29.99", "59.99", -1, 0, "Lifetime Plan")
        state.addProduct("month", "4.99", "9.99", 30, 1, "Monthly Plan")
        logOut()
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        val b = activity.binding
        // Both server products must have arrived before the list and total are read.
        waitFor { activity.purchaseItems.takeIf { it.size == 2 } }
        // With the unpaid client the price is the server's, in dollars; the first product is
        // selected by default.
        assertEquals("$29.99", b.tvTotalPrice.text.toString())
        assertTrue(itemView(b.rvPurchaseList, 0).isSelected)
        // Logged out, the please-login bar shows.
        assertEquals(View.VISIBLE, b.clPleaseLogin.visibility)

        itemView(b.rvPurchaseList, 1).performClick()
        assertEquals(1, activity.selectedIndex)
        assertEquals(View.VISIBLE, b.tvSkuDescTop.visibility)
        assertTrue(itemView(b.rvPurchaseList, 1).isSelected)

        b.tvBuyNow.performClick()
        // Buying while logged out opens login instead of billing.
        assertEquals(LoginOrSignActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)

        (b.tvPurchasePolicy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(b.tvPurchasePolicy) }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The first clickable span in the policy text opens the web page with that URL.
        assertEquals("https://www.appvendor.example/company/privacy-policy/", web.getStringExtra("Url"))
        (b.tvSkuDesc.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(b.tvSkuDesc) }
        // The span in the description opens the invite link as a data URI, not a screen of the
        // app.
        assertEquals("https://discord.com/invite/example/", shadowOf(activity).nextStartedActivity.dataString)

        signUp("buyer@example.com")
        // The VIP tip text changes once the account is loaded, which shows the page has taken the
        // login.
        waitFor { b.tvVipTip.text.toString().takeIf { it == app.getString(R.string.get_vip_hint) } }
        b.tvBuyNow.performClick()
        // Under the unpaid client a logged-in buy ends in the failure toast.
        toast(R.string.purchase_failed)
    }

    @Test
    fun paidPurchaseOpensThePayResult() {
        state.addProduct("life", "29.99", "59.99", -1, 0, "Lifetime Plan")
        signUp("paid@example.com")
        paid {
            val activity = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
            waitFor { activity.purchaseItems.takeIf { it.isNotEmpty() } }
            // Under PaidClient the price shown is the billing one, replacing the server's.
            assertEquals("€1.50", activity.binding.tvTotalPrice.text.toString())
            activity.binding.tvBuyNow.performClick()
            toast(R.string.purchase_success)
            val result = waitFor { shadowOf(activity).nextStartedActivity }
            assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        }
        // PayResult is built on its own, with no intent, to check its two buttons.
        val payResult = Robolectric.buildActivity(PayResultActivity::class.java).setup().get()
        payResult.binding.tvMoreBenefit.performClick()
        assertEquals(PurchaseActivity::class.java.name, shadowOf(payResult).nextStartedActivity.component!!.className)
        payResult.binding.title.ivBack.performClick()
        assertTrue(payResult.isFinishing)
    }

    @Test
    fun benefitsShowValidOnesAndFoldTheExpiredGroup() {
        signUp("empty@example.com")
        val empty = Robolectric.buildActivity(MyBenefitActivity::class.java).setup().get()
        // A new account with no benefits shows the empty view.
        waitFor { empty.binding.clEmpty.takeIf { it.visibility == View.VISIBLE } }

        signUp("benefits@example.com")
        state.giveBenefit("benefits@example.com", 30, 5, "Cleanup")
        state.giveBenefit("benefits@example.com", -3, 2, "Old merge")
        // Of the three benefits, the two with negative first numbers end up in the expired group
        // asserted below.
        state.giveBenefit("benefits@example.com", -5, 4, "Old cleanup")
        val activity = Robolectric.buildActivity(MyBenefitActivity::class.java).setup().get()
        val list = activity.binding.rvValidBenefit
        // Two entries: the valid benefit, then one group holding both expired ones.
        waitFor { activity.benefits.takeIf { it.size == 2 } }
        val valid = itemView(list, 0)
        assertEquals("Cleanup", valid.findViewById<android.widget.TextView>(R.id.tv_benefit_name).text.toString())
        assertEquals("5", valid.findViewById<android.widget.TextView>(R.id.tv_available_num).text.toString())
        assertEquals("5", valid.findViewById<android.widget.TextView>(R.id.tv_total_num).text.toString())

        val group = itemView(list, 1)
        val expired = group.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_invalid)
        // The group's inner list holds both expired benefits.
        assertEquals(2, expired.adapter!!.itemCount)
        val folded = expired.visibility
        group.findViewById<View>(R.id.tv_title).performClick()
        // Tapping the title toggles the inner list, whichever state it started in.
        assertTrue(expired.visibility != folded)

        itemView(expired, 0).findViewById<View>(R.id.tv_benefit_btn).performClick()
        // Renewing an expired benefit tries a purchase, which fails under the unpaid client.
        toast(R.string.purchase_failed)

        // an empty answer, then a full one again: the list shows again
        val model = activity.lazyViewModel.value
        val shown = model.permissions.value
        // An empty list switches to the empty view, and setting the old list back must switch the
        // content on and the empty view off.
        model.permissions.value = emptyList()
        waitFor { activity.binding.clEmpty.takeIf { it.visibility == View.VISIBLE } }
        model.permissions.value = shown
        waitFor { activity.binding.clContent.takeIf { it.visibility == View.VISIBLE && activity.binding.clEmpty.visibility == View.GONE } }
    }

    @Test
    fun webPurchaseOpensTheIcartPageAndItsEndReleasesThePurchase() {
        signUp("web@example.com")
        state.giveBenefit("web@example.com", -3, 2, "Old merge")
        val benefits = MyBenefitViewModel()
        // Loads the benefits straight into a fresh view model, without a screen.
        onMain { LoadPermissionsTask(benefits).run() }
        // The expired group comes last in the list, as on the benefits page.
        val expired = (benefits.permissions.value!!.last() as InValidBenefitBean).data[0]
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = AppConfigHolder.instance().membership().purchaseRepository
        // Runs on Main so the purchase can start the web page from the resumed host and suspend
        // while it is open.
        val purchase = CoroutineScope(Dispatchers.Main).async {
            runCatching { repository.purchaseByPermission(expired, null, OfferTokenSelector(), "19", null) }
        }
        val page = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getBooleanExtra("IsIcart", false))
        assertTrue(page.getStringExtra("Url")!!.contains("&currency=USD&language=EN&uc_signal="))
        shadowOf(Looper.getMainLooper()).idle()
        // The purchase still waits after the looper turns, because the page is open.
        assertFalse(purchase.isCompleted)
        // The page is built from the very intent the purchase started, so it finds the waiter
        // under its URL.
        val web = Robolectric.buildActivity(WebActivity::class.java, page).setup()
        web.get().finish()
        web.destroy()
        // the page ended: the purchase goes on to check the server, which has no renewal
        assertTrue(waitFor { purchase.takeIf { it.isCompleted } }.getCompleted().isFailure)
    }

    @Test
    fun pricesComeFromBillingElseFromTheServerAndPurchasesAnswerTheirCode() {
        state.addProduct("life", "29.99", "59.99", -1, 0, "Lifetime Plan")
        state.addProduct("month", "4.99", "9.99", 30, 1, "Monthly Plan")
        val viewModel = PurchaseViewModel()
        onMain { ProductListFetcher(viewModel).fetch() }
        val unpaid = viewModel.productsFlow.value!!
        // The fetcher lists the server's products and prices in dollars.
        assertEquals(listOf("$29.99" to "USD", "$4.99" to "USD"), unpaid.map { it.actualPrice to it.currencyCode })
        // Rebuilding the same products under PaidClient takes the billing prices.
        val billed = paid { onMain { ProductListBuilder().buildProducts(unpaid.map { it.billingProduct }) } }
        // the subscription has no billing offer: only the one-time SKU is listed, at its billing price
        assertEquals(listOf("€1.50" to "EUR"), billed.map { it.actualPrice to it.currencyCode })

        // A resumed activity is in place before PurchaseRunner is used.
        Robolectric.buildActivity(Activity::class.java).setup()
        val states = PurchaseRunner()
        logOut()
        // Each purchase answers a code: 4 logged out, 1 logged in with the unpaid client, 0 paid.
        assertEquals(4, onMain { states.purchase(unpaid[0].billingProduct, PurchaseMode.Either) })
        signUp("codes@example.com")
        assertEquals(1, onMain { states.purchase(unpaid[0].billingProduct, PurchaseMode.Either) })
        assertEquals(0, paid { onMain { states.purchase(unpaid[0].billingProduct, PurchaseMode.Either) } })
        // A paid purchase leaves the account with permissions on the server.
        assertTrue(state.accounts["codes@example.com"]!!.permissions.isNotEmpty())
    }

    @Test
    fun billingResponseCodes() {
        fun thrown(code: Int) = try {
            // Answers null when checkResult passes, else the BillingException it threw.
            BillingRepository.checkResult(i_2(code)); null
        } catch (e: BillingException) {
            e
        }
        assertEquals(null, thrown(0))
        // Code 0 passes, and the other codes map to BillingException kinds. Some are shared
        // objects compared by equality, 3 keeps its raw code, and an unmapped code such as 12
        // falls back to the message Unknown error.
        assertEquals(NetworkException, thrown(1))
        assertTrue(thrown(2) is ClientConnectionException && thrown(-1) is ClientConnectionException)
        assertEquals(3, (thrown(3) as BillingResponseException).code)
        assertEquals(AlreadyOwnedException, thrown(7))
        assertEquals("Unknown error", thrown(12)!!.message)
    }
}
