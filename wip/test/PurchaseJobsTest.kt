package com.ellerix.dback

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
import account.OpenWebPageAction
import app.billing.BillingRepository
import app.billing.PurchaseMode
import app.billing.sku.ProductListBuilder
import app.billing.sku.StateHolder
import contacts.PurchaseViewModel
import contacts.RemoteContactsFetcher
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.u_2
import com.ellerix.dback.webview.WebActivity
import errors.AlreadyOwnedException
import errors.BillingException
import errors.BillingResponseException
import errors.ClientConnectionException
import errors.NetworkException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import launcher.CoroutineLauncher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.MembershipState

@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {
    private val state = StubServer.start()
    private val account = AccountManager.instance()
    private val app = RuntimeEnvironment.getApplication()

    init {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun logOut() {
        account.logout()
        waitFor { if (account.isLogin()) null else true }
    }

    private fun signUp(email: String) {
        logOut()
        runBlocking { account.loginByCode(email, CoroutineLauncher.encodePassword("secret1")!!, "Ann") }
        waitFor { account.userMember.value.second }
    }

    private fun toast(id: Int) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(id) } }

    private fun itemView(list: androidx.recyclerview.widget.RecyclerView, position: Int): View =
        waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }

    /** Play Billing answering paid, played by the test: the store sells each SKU at 1.50 EUR and every buy goes through. */
    private class PaidClient(context: Context, listener: (i_2, List<Purchase>?) -> Unit, val state: MembershipState) :
        c_2(context, listener) {
        init {
            k = true; m = true; p = true
        }

        override fun a() = true

        override fun queryProducts(params: u_2) = q_2(c0_2.i, params.a.filter { it.b == "inapp" }.map {
            ProductDetails("""{"productId":"${it.a}","type":"inapp","oneTimePurchaseOfferDetails":
                {"formattedPrice":"€1.50","priceAmountMicros":1500000,"priceCurrencyCode":"EUR"}}""")
        })

        override fun buyIntent(productId: String, type: String, extras: Bundle): Bundle {
            val orderNo = JSONObject(extras.getString("accountId")!!).getString("order_no")
            state.markPaid(orderNo)
            d.b(c0_2.i, listOf(Purchase("""{"productId":"$productId","purchaseToken":"token-$orderNo"}""")))
            return Bundle().apply { putInt("RESPONSE_CODE", 0) }
        }

        override fun consume(token: String) = c0_2.i
    }

    private fun <T> paid(block: () -> T): T {
        val repository = AppConfigHolder.instance().membership().purchaseRepository.paymentLauncher
        val field = BillingRepository::class.java.getDeclaredField("billingClientLazy").apply { isAccessible = true }
        val unpaid = field.get(repository)
        field.set(repository, lazyOf(PaidClient(app, repository.billingClient.d.b, state)))
        try {
            return block()
        } finally {
            field.set(repository, unpaid)
        }
    }

    @Test
    fun pricesComeFromBillingElseFromTheServerAndPurchasesAnswerTheirCode() {
        state.addProduct("life", "29.99", "59.99", -1, 0, "Lifetime Plan")
        state.addProduct("month", "4.99", "9.99", 30, 1, "Monthly Plan")
        val viewModel = PurchaseViewModel()
        runBlocking { RemoteContactsFetcher(viewModel).fetch() }
        val unpaid = viewModel.productsFlow.value!!
        assertEquals(listOf("$29.99" to "USD", "$4.99" to "USD"), unpaid.map { it.actualPrice to it.currencyCode })
        val billed = paid { runBlocking { ProductListBuilder().buildProducts(unpaid.map { it.billingProduct }) } }
        // the subscription has no billing offer: only the one-time SKU is listed, at its billing price
        assertEquals(listOf("€1.50" to "EUR"), billed.map { it.actualPrice to it.currencyCode })

        val states = StateHolder()
        logOut()
        assertEquals(4, runBlocking { states.purchase(unpaid[0].billingProduct, PurchaseMode.Either) })
        signUp("codes@example.com")
        assertEquals(1, runBlocking { states.purchase(unpaid[0].billingProduct, PurchaseMode.Either) })
    }

    @Test
    fun billingResponseCodes() {
        fun thrown(code: Int) = try {
            BillingRepository.checkResult(i_2(code)); null
        } catch (e: BillingException) {
            e
        }
        assertEquals(null, thrown(0))
        assertEquals(NetworkException, thrown(1))
        assertTrue(thrown(2) is ClientConnectionException && thrown(-1) is ClientConnectionException)
        assertEquals(3, (thrown(3) as BillingResponseException).code)
        assertEquals(AlreadyOwnedException, thrown(7))
        assertEquals("Unknown error", thrown(12)!!.message)
    }
}
