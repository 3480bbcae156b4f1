/*
 * Drives Google Play Billing purchases from coroutines: it connects a lazily created client, looks
 * up product details, opens the buy screen, waits for the purchase callback, and then consumes or
 * acknowledges the purchase before handing it to the caller. Connection outcomes travel through
 * connectionResults. Purchase outcomes travel through purchaseUpdates, which is filled by the
 * callback given to the client when billingClient is first read. launchPurchaseFlow runs the other
 * methods in order: startConnection when needed, queryAllProductDetails, findOwnedPurchase, the
 * caller's paymentRequest, the launch, consume or acknowledge, and finally confirmCallback. Each
 * step's result code passes through checkResult, which turns every nonzero code into a thrown
 * exception.
 */
package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.text.TextUtils
import billingparams.UpdateParams
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.z_2
import com.bumptech.glide.Z
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.play_billing.e0_2
import com.google.android.gms.internal.play_billing.q_2
import errors.AlreadyOwnedException
import errors.BillingException
import errors.BillingResponseException
import errors.ClientConnectionException
import errors.NetworkException
import errors.PlayServicesUnavailableException
import errors.ProductNotFoundException
import errors.PurchaseNotFoundException
import errors.UnsupportedOperationException
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import playservices.AvailabilityChecker
import playservices.PlayServicesVersion
import querying.Factory
import util.CoroutineUtils

/**
 * Each repository holds one client, built on first use of billingClient, plus the two shared
 * flows. Concurrent connect, query and purchase calls on the same repository all work through that
 * one client and those same flows.
 */
class BillingRepository(private val context: Context) {
    // 支付结果回调
    private val purchaseUpdates =
        MutableSharedFlow<Pair<i_2, List<Purchase>?>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
            extraBufferCapacity = 1
        )

        companion object {
            // Maps the integer in result.a to an exception. Codes 2, -1, -3 and 6 give
            // ClientConnectionException; 3, 4, 5 and 8 give BillingResponseException carrying the
            // code; 1 gives NetworkException; -2 gives UnsupportedOperationException; 7 gives
            // AlreadyOwnedException. Only 0 returns normally.
            @JvmStatic
            @Throws(BillingException::class)
            fun checkResult(result: i_2) {
                when (result.a) {
                    1 -> throw NetworkException
                    2 -> throw ClientConnectionException("谷歌支付客户端连接异常")
                    3 -> throw BillingResponseException(result.a)
                    4 -> throw BillingResponseException(result.a)
                    5 -> throw BillingResponseException(result.a)
                    -1 -> throw ClientConnectionException("谷歌支付客户端连接异常")
                    -2 -> throw UnsupportedOperationException
                    -3 -> throw ClientConnectionException("谷歌支付客户端连接异常")
                    6 -> throw ClientConnectionException("谷歌支付客户端连接异常")
                    7 -> throw AlreadyOwnedException
                    8 -> throw BillingResponseException(result.a)
                    // Zero is the single value that leaves the function without throwing, so
                    // callers can treat a normal return as success.
                    0 -> return
                }
                // Any code missing from the when, for example 12, falls through to this generic
                // BillingException.
                throw BillingException("Unknown error")
            }
        }

    // 连接结果，null 表示连接成功
    internal val connectionResults =
        MutableSharedFlow<Exception?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
            extraBufferCapacity = 1
        )

    /**
     * Guards setup in startConnection. Only the caller whose compareAndSet moves the flag from
     * false to true starts the binding work. Every other caller logs and goes straight to waiting
     * on connectionResults.
     */
    internal val connecting: AtomicBoolean = AtomicBoolean(false)

    /**
     * The callback given to c_2 packs each result and purchase list into a Pair and pushes it with
     * tryEmit, which does not suspend. Because replay is 1, the latest pair stays available to a
     * collector that subscribes later, such as the first() call in launchPurchaseFlow.
     */
    private val billingClientLazy = lazy {
        c_2(
            context,
        ) { billingResult, purchases -> purchaseUpdates.tryEmit(Pair(billingResult, purchases)) }
    }

    /**
     * The first read builds the client and later reads return that same instance, so every method
     * here shares one client.
     */
    val billingClient: c_2 get() = billingClientLazy.value


    /**
     * Looks up purchases of the product's type and picks the one matching product.c. For
     * subscriptions, an acknowledged match throws AlreadyOwnedException, and an unacknowledged
     * match is returned so launchPurchaseFlow can finish it without a new launch. Example: for a
     * subs product with c = "x" and one purchase {acknowledged:false} whose products contain "x",
     * that purchase is returned.
     */
    @Throws(BillingException::class)
    suspend fun findOwnedPurchase(product: p_2): Purchase? {
        val client: c_2 = billingClient
        val paramsBuilder = a_2(0)
        paramsBuilder.a = product.d
        // The type is copied from product.d, so a product without a type fails here before the
        // client is touched.
        if (paramsBuilder.a == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = b_2(paramsBuilder)
        val result = CoroutineUtils.createDeferred()
        val listener = d_2(result)
        val productType = params.b
        // Each of the three failure branches below reports to the listener with a result and j_2.q
        // directly, instead of running the query. The order matters: the client check first, then
        // an empty type, then a null return from client.f.
        if (!client.a()) {
            val billingResult = c0_2.j
            client.g(a0_2.a(2, 9, billingResult))
            listener.d(billingResult, com.google.android.gms.internal.play_billing.j_2.q)
        } else if (TextUtils.isEmpty(productType)) {
            val billingResult = c0_2.e
            client.g(a0_2.a(50, 9, billingResult))
            listener.d(billingResult, com.google.android.gms.internal.play_billing.j_2.q)
        } else if (client.f(
                x_2(client, productType, listener, 0),
                30000L,
                androidx.appcompat.widget.j_2(client, listener, 5),
                client.b()
            ) == null
        ) {
            // client.f returned null, so the listener is completed with the result from client.d()
            // and logged with 25.
            val billingResult = client.d()
            client.g(a0_2.a(25, 9, billingResult))
            listener.d(billingResult, com.google.android.gms.internal.play_billing.j_2.q)
        }
        // The deferred's value is cast to r_2. Its result code is checked first, so a failed query
        // throws before the purchase list is read.
        val result2 = result.S() as com.android.billingclient.api.r_2
        checkResult(result2.a)
        val purchases = result2.b

        val isSubscription = product.d == "subs"
        if (isSubscription) {
            // optBoolean defaults to true, so a purchase JSON without an "acknowledged" key counts
            // as acknowledged and also makes this method throw AlreadyOwnedException.
            val anyAcknowledged = purchases.any {
                it.c.optBoolean("acknowledged", true) && it.a().contains(product.c)
            }
            if (anyAcknowledged) {
                throw AlreadyOwnedException
            }

            return purchases.firstOrNull {
                !it.c.optBoolean("acknowledged", true) && it.a().contains(product.c)
            }
        }

        // For non-subscription types, acknowledgement is ignored and the first purchase whose
        // product list contains product.c is returned, or null when none does.
        return purchases.firstOrNull { it.a().contains(product.c) }
    }

    /**
     * Starts binding at most once per winning compareAndSet, then suspends until connectionResults
     * yields a value. Every caller, winner or not, reaches the wait at the end. A null value
     * returns normally and an exception value is rethrown.
     */
    suspend fun startConnection() {
        if (connecting.compareAndSet(false, true)) {
            e0_2.j("BillingConnect建立连接中...")
            val client = billingClient
            val listener = BillingConnectionListener(this)
            // When client.a() already reports true, no binding is attempted and the listener is
            // handed c0_2.i directly.
            if (client.a()) {
                q_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
                client.h(a0_2.c(6))
                listener.a(c0_2.i)
            } else if (client.a == 1) {
                val billingResult = c0_2.d
                client.g(a0_2.a(37, 6, billingResult))
                listener.a(billingResult)
            } else if (client.a == 3) {
                val billingResult = c0_2.j
                client.g(a0_2.a(38, 6, billingResult))
                listener.a(billingResult)
            } else {
                // The state is set before the bind call, and it is put back to 0 further down if
                // binding does not succeed.
                client.a = 1
                q_2.d("BillingClient", "Starting in-app billing setup.")
                client.h = z_2(client, listener)
                // setPackage restricts intent resolution to the com.android.vending package, so
                // only services from that package can be returned by queryIntentServices.
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
                // Starts at 41, the value reported when the query returns null or an empty list.
                // Each later failed check overwrites it: a missing serviceInfo sets 1, a wrong
                // package or null name sets 40, and a refused bindService sets 39.
                var failureReason = 41
                var bound = false
                if (services != null && services.isNotEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name: String? = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val componentName = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = componentName
                            // The library version string client.b travels with the bind intent as
                            // the playBillingLibraryVersion extra.
                            bindIntent.putExtra("playBillingLibraryVersion", client.b)
                            // Flag value 1 is Context.BIND_AUTO_CREATE. The connection object
                            // stored in client.h on the line above is what bindService attaches
                            // to.
                            if (client.e.bindService(bindIntent, client.h, 1)) {
                                q_2.d("BillingClient", "Service was bonded successfully.")
                                bound = true
                            } else {
                                failureReason = 39
                            }
                        } else {
                            failureReason = 40
                        }
                    } else {
                        failureReason = 1
                    }
                }
                // Every path that did not bind ends here: the state is reset to 0 and the listener
                // gets c0_2.c, logged with the failureReason chosen above.
                if (!bound) {
                    client.a = 0
                    q_2.d("BillingClient", "Billing service unavailable on device.")
                    val billingResult = c0_2.c
                    client.g(a0_2.a(failureReason, 6, billingResult))
                    listener.a(billingResult)
                }
            }
        } else {
            e0_2.j("已有BillingConnect连接中...")
        }
        // Suspends until a connection result is present. A value already replayed by the flow is
        // returned at once.
        val firstAttempt = connectionResults.first()
        if (firstAttempt != null) {
            e0_2.j("BillingConnect连接建立失败: $firstAttempt...")
            throw firstAttempt
        } else {
            e0_2.j("BillingConnect连接建立成功...")
        }
    }

    /**
     * 2. 调用 launchBillingFlow
     * 3. 处理购买结果（在回调中）
     * 4. 确认购买或消耗购买
     */
    suspend fun launchPurchaseFlow(
        activity: Activity,
        orderNo: String,
        paymentRequest: suspend () -> String,
        confirmCallback: suspend (String, String, Boolean) -> Unit,
        offerTokenSelector: ((offers: List<*>?) -> String?)?
    ) {
        // paymentRequest supplies the server order number, confirmCallback receives (order number,
        // purchase token, isSubscribe) once the purchase is finished, and offerTokenSelector
        // chooses an offer token for subscriptions. The orderNo argument itself is used as the
        // product id to look up.
        e0_2.j("Step1: 检查google连接[${billingClient.a()}]")
        if (!billingClient.a()) {
            startConnection()
        }

        e0_2.j("Step2: 查询google商品是否存在")
        // Queries both the subscription and the one-time type for this id, so the target can be of
        // either type.
        val products = queryAllProductDetails(orderNo)

        // Matches on product id; when neither query returned this id, the flow stops with
        // ProductNotFoundException before any payment order is requested.
        val target: p_2? = products.find { it.c == orderNo }

        if (target == null) {
            throw ProductNotFoundException
        }

        e0_2.j("Step3: 检查是否重复订阅")
        // May throw AlreadyOwnedException for an already acknowledged subscription. A non-null
        // result means there is an existing purchase to finish instead of a new launch.
        var ownedPurchase = findOwnedPurchase(target)

        // 获取订单号
        val paymentOrder = e0_2.l(3) { paymentRequest() } as String

        // The launch block runs only when no owned purchase was found. In both cases the
        // paymentOrder fetched above is the one passed to confirmCallback.
        if (ownedPurchase == null) {
            val client = billingClient

            // n holds the product details and o the offer token. o starts from the offer found
            // through target.a() and is overwritten for subscriptions below.
            val flowParamsBuilder = i3_2()
            flowParamsBuilder.n = target
            target.a()?.let { offers ->
                offers.d?.let {
                    flowParamsBuilder.o = it
                }
            }

            if (target.d == "subs") {
                // The selector receives target.h. A missing selector or a null result becomes "",
                // which fails the emptiness check, so every subscription launch needs a selector
                // that returns a token.
                val offerToken = offerTokenSelector?.invoke(target.h) ?: ""
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                flowParamsBuilder.o = offerToken
            }

            val selectedDetails = flowParamsBuilder.n as p_2?
            if (selectedDetails == null) {
                throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            }
            // Details with a non-null h require an offer token. Otherwise a NullPointerException
            // is thrown before f_2 is built.
            if (selectedDetails.h != null && flowParamsBuilder.o as String? == null) {
                throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
            }
            val flowParams = f_2(flowParamsBuilder)

            val prettyJson = "{\"order_no\":\"$paymentOrder\"}"

            val params = e_2()
            val updateParamsBuilder = g_2()
            // Setting b to true is what lets the old-purchase check at the end of validation pass
            // when no old token or external transaction id is given.
            updateParamsBuilder.b = true
            params.r = updateParamsBuilder
            params.c = true
            params.n = prettyJson
            params.o = prettyJson
            // Exactly one product details entry is supplied, so the checks below run over a
            // one-element list.
            params.p = ArrayList(listOf(flowParams))

            // 手动实现launchBillingFlow的逻辑

            // 验证参数
            val hasOldSkus = !(params.q as ArrayList<*>?).isNullOrEmpty()
            // Validation needs exactly one of the two lists to be non-empty. With p filled here,
            // hasProductDetails is true and hasOldSkus must be false.
            val hasProductDetails = !(params.p as List<*>?).isNullOrEmpty()

            require(hasOldSkus || hasProductDetails) { "Details of the products must be provided." }
            require(!hasOldSkus || !hasProductDetails) { "Set SkuDetails or ProductDetailsParams, not both." }

            // For the product-details case, every entry must be non-null and share the first
            // entry's type. An exception is made when either side is play_pass_subs.
            if (!hasOldSkus) {
                val productDetails = params.p as List<*>
                val firstProduct = productDetails[0] as f_2?

                for (i in productDetails.indices) {
                    val productDetailsParams = productDetails[i] as f_2?
                        ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                    if (i != 0) {
                        val details = productDetailsParams.a
                        if (details.d != firstProduct!!.a.d && details.d != "play_pass_subs") {
                            throw IllegalArgumentException("All products should have same ProductType.")
                        }
                    }
                }

                // Package names are read from each entry's JSON in a.b. With one entry, the
                // comparison is against itself and passes.
                val firstId = firstProduct!!.a.b.optString("packageName")
                @Suppress("UNCHECKED_CAST")
                for (productDetailsParams in productDetails as List<f_2>) {
                    if (firstProduct.a.d != "play_pass_subs" && productDetailsParams.a.d != "play_pass_subs" && firstId != productDetailsParams.a.b.optString(
                            "packageName"
                        )
                    ) {
                        throw IllegalArgumentException("All products must have the same package name.")
                    }
                }
            } else {
                val sku = params.q as ArrayList<*>
                if (sku.contains(null)) {
                    throw IllegalArgumentException("SKU cannot be null.")
                }

                if (sku.size > 1) {
                    if (sku[0] != null) throw ClassCastException()
                    throw NullPointerException()
                }
            }

            val paramsBuilder = h_2()

            if (hasOldSkus) {
                if ((params.q as ArrayList<*>)[0] != null) throw ClassCastException()
                throw NullPointerException()
            }

            // Becomes true when the first product's JSON has a non-empty packageName.
            paramsBuilder.a = hasProductDetails && ((params.p as List<*>)[0] as f_2).a.b.optString(
                "packageName"
            ).isEmpty().not()
            // b and c receive the order-number JSON from params.n and params.o, and the feature
            // gate below treats them as set.
            paramsBuilder.b = params.n as String?
            paramsBuilder.c = params.o as String?

            val updateKeyApiClient = params.r as g_2
            // TextUtils.isEmpty(null) is true, so this reduces to whether updateKeyApiClient.d is
            // non-empty.
            val hasSetUpdateKey =
                !(TextUtils.isEmpty(updateKeyApiClient.d as String?) && TextUtils.isEmpty(null))
            val hasSetOriginalExternalTransactionId = !TextUtils.isEmpty(updateKeyApiClient.e as String?)
            // An old purchase token and an original external transaction id are mutually
            // exclusive.
            if (hasSetUpdateKey && hasSetOriginalExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }

            // When b is false, one of the two identifiers must be present. Here b was set to true
            // above, so this check passes with neither.
            if (!updateKeyApiClient.b && !hasSetUpdateKey && !hasSetOriginalExternalTransactionId) {
                throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
            }

            // Copies the old token, c and the external transaction id into UpdateParams, which the
            // bundle step reads back through paramsBuilder.d.
            val workRequestBuilder = UpdateParams()
            workRequestBuilder.oldSkuPurchaseToken = updateKeyApiClient.d as String?
            workRequestBuilder.prorationMode = updateKeyApiClient.c
            workRequestBuilder.originalExternalTransactionId = updateKeyApiClient.e as String?

            paramsBuilder.d = workRequestBuilder

            // A null q becomes an empty list, so later code can iterate paramsBuilder.f without
            // null checks.
            val oldSkus = params.q as ArrayList<*>?
            paramsBuilder.f = if (oldSkus != null) ArrayList(oldSkus) else ArrayList()

            // g copies params.c, set to true above, and ends up as isOfferPersonalizedByDeveloper
            // in the bundle.
            paramsBuilder.g = params.c

            // A null p maps to j_2.q, so e always holds a list.
            val productDetailsParamsList = params.p as List<*>?
            paramsBuilder.e = if (productDetailsParamsList != null) com.google.android.gms.internal.play_billing.f_2.l(
                productDetailsParamsList
            ) else com.google.android.gms.internal.play_billing.j_2.q

            // launchResult is a single result value chosen by a chain of checks. Every failure
            // branch logs through client.g with a0_2.a(reason, 2, result) and hands the same
            // result to client.c before becoming launchResult.
            val launchResult: i_2 = if (client.d == null || client.d.b == null) {//operations接口没有实例化
                c0_2.q.also {
                    client.g(a0_2.a(12, 2, it))
                }
            } else if (!client.a()) {//没有已经链接的chanel
                c0_2.j.also {
                    client.g(a0_2.a(2, 2, it))
                    client.c(it)
                }
            } else run launch@{
                // The run block is labelled launch so the offer-token gate below can return a
                // result from the middle of bundle building.
                val newParams = ArrayList<Any?>()
                newParams.addAll(paramsBuilder.f)
                val productDetailList = paramsBuilder.e
                val skuIterator = newParams.iterator()
                val firstSku = if (skuIterator.hasNext()) skuIterator.next() else null
                if (firstSku != null) throw ClassCastException()
                val productIterator = productDetailList.iterator()
                // The first product-details entry supplies the productId and productType passed to
                // the purchase request.
                val firstParams = (if (productIterator.hasNext()) productIterator.next() else null) as f_2
                val productId = firstParams.a.c
                val productType = firstParams.a.d

                // A subscription launch is refused with c0_2.l when client.i is false.
                if (productType == "subs" && !client.i) {
                    c0_2.l.also {
                        client.g(a0_2.a(9, 2, it))
                        client.c(it)
                    }
                } else if ((paramsBuilder.b != null || paramsBuilder.c != null || paramsBuilder.d.originalExternalTransactionId != null || paramsBuilder.d.prorationMode != 0 || paramsBuilder.a || paramsBuilder.g) && !client.k) {
                    c0_2.f.also {
                        client.g(a0_2.a(18, 2, it))
                        client.c(it)
                    }
                } else if (newParams.size > 1 && !client.o) {
                    c0_2.m.also {
                        client.g(a0_2.a(19, 2, it))
                        client.c(it)
                    }
                } else if (!productDetailList.isEmpty() && !client.p) {
                    c0_2.o.also {
                        client.g(a0_2.a(20, 2, it))
                        client.c(it)
                    }
                } else {
                    val result: Future<*>?
                    val failureCode: Int
                    if (client.k) {
                        val skusBundle: Bundle = Bundle()
                        val billingConfig = client.t
                        val enablePendingPurchases = client.l
                        val enablePendingPurchasesForSubs = client.q
                        // Pending-purchase flags are written only when both the support flag from
                        // client.t and the matching enable flag on the client are true.
                        val isPendingPurchasesSupported = billingConfig.a
                        val isEnablePendingPurchasesSupported = billingConfig.b
                        val enableAlternativeBilling = client.u
                        skusBundle.putString(
                            "playBillingLibraryVersion",
                            client.b
                        )
                        val prorationMode = paramsBuilder.d.prorationMode
                        // A prorationMode of 0 is left out of the bundle entirely.
                        if (prorationMode != 0) {
                            skusBundle.putInt("prorationMode", prorationMode)
                        }

                        if (!TextUtils.isEmpty(paramsBuilder.b)) {
                            skusBundle.putString("accountId", paramsBuilder.b)
                        }

                        if (!TextUtils.isEmpty(paramsBuilder.c)) {
                            skusBundle.putString("obfuscatedProfileId", paramsBuilder.c)
                        }

                        if (paramsBuilder.g) {
                            skusBundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                        }

                        if (!TextUtils.isEmpty(null)) {
                            skusBundle.putStringArrayList(
                                "skusToReplace",
                                java.util.ArrayList<String?>(
                                    listOf<String?>(
                                        null
                                    )
                                )
                            )
                        }

                        if (!TextUtils.isEmpty(paramsBuilder.d.oldSkuPurchaseToken as String?)) {
                            skusBundle.putString(
                                "oldSkuPurchaseToken",
                                paramsBuilder.d.oldSkuPurchaseToken as String?
                            )
                        }

                        if (!TextUtils.isEmpty(null)) {
                            skusBundle.putString("oldSkuPurchaseId", null)
                        }

                        if (!TextUtils.isEmpty(paramsBuilder.d.originalExternalTransactionId as String?)) {
                            skusBundle.putString(
                                "originalExternalTransactionId",
                                paramsBuilder.d.originalExternalTransactionId as String?
                            )
                        }

                        if (!TextUtils.isEmpty(null)) {
                            skusBundle.putString("paymentsPurchaseParams", null)
                        }

                        if ((isPendingPurchasesSupported && enablePendingPurchases)) {
                            skusBundle.putBoolean("enablePendingPurchases", true)
                        }

                        if ((isEnablePendingPurchasesSupported && enablePendingPurchasesForSubs)) {
                            skusBundle.putBoolean(
                                "enablePendingPurchaseForSubscriptions",
                                true
                            )
                        }

                        if (enableAlternativeBilling) {
                            skusBundle.putBoolean("enableAlternativeBilling", true)
                        }

                        // Since hasOldSkus was false, paramsBuilder.f is empty and the
                        // product-details branch at the else below is the one that runs.
                        if (!newParams.isEmpty()) {
                            val skusToken: ArrayList<String> = ArrayList()

                            val iter = newParams.iterator()

                            if (iter.hasNext()) {
                                if (iter.next() != null) throw ClassCastException()
                                throw NullPointerException()
                            }

                            if (!skusToken.isEmpty()) {
                                skusBundle.putStringArrayList(
                                    "skuDetailsTokens",
                                    skusToken
                                )
                            }

                            if (newParams.size > 1) {
                                val additionalSkuList: ArrayList<String> =
                                    ArrayList<String>(newParams.size - 1)
                                val additionalSkuTypeList: ArrayList<String> =
                                    ArrayList<String>(newParams.size - 1)

                                if (1 < newParams.size) {
                                    if (newParams[1] != null) throw ClassCastException()
                                    throw NullPointerException()
                                }

                                skusBundle.putStringArrayList(
                                    "additionalSkus",
                                    additionalSkuList
                                )
                                skusBundle.putStringArrayList(
                                    "additionalSkuTypes",
                                    additionalSkuTypeList
                                )
                            }
                        } else {
                            val additionalSkuList: ArrayList<String> =
                                ArrayList<String>(productDetailList.size - 1)
                            val additionalSkuTypeList: ArrayList<String> =
                                ArrayList<String>(productDetailList.size - 1)
                            val skusToken: ArrayList<String> = ArrayList<String>()
                            val skuOfferIdTokenList: ArrayList<String> = ArrayList<String>()
                            val skuSerializedDocIdList: ArrayList<String> = ArrayList()


                            // For each entry, a non-empty p_2.f goes to skuDetailsTokens, f_2.b
                            // goes to the offer token list, and a non-empty g goes to the doc id
                            // list. Entries after the first also add their id and type to the
                            // additional lists. Example: with one entry, the offer list has one
                            // token and both additional lists stay empty, so they are not written.
                            for (i in 0 until productDetailList.size) {
                                val productDetailsParams = productDetailList.get(i) as f_2
                                val productDetails: p_2 = productDetailsParams.a
                                if (!productDetails.f.isEmpty()) {
                                    skusToken.add(productDetails.f)
                                }

                                skuOfferIdTokenList.add(productDetailsParams.b)
                                if (!TextUtils.isEmpty(productDetails.g)) {
                                    skuSerializedDocIdList.add(productDetails.g)
                                }

                                if (i > 0) {
                                    additionalSkuList.add(
                                        (productDetailList.get(i) as f_2).a.c
                                    )
                                    additionalSkuTypeList.add(
                                        (productDetailList.get(i) as f_2).a.d
                                    )
                                }
                            }

                            skusBundle.putStringArrayList(
                                "SKU_OFFER_ID_TOKEN_LIST",
                                skuOfferIdTokenList
                            )
                            if (!skusToken.isEmpty()) {
                                skusBundle.putStringArrayList(
                                    "skuDetailsTokens",
                                    skusToken
                                )
                            }
                            if (!skuSerializedDocIdList.isEmpty()) {
                                skusBundle.putStringArrayList(
                                    "SKU_SERIALIZED_DOCID_LIST",
                                    skuSerializedDocIdList
                                )
                            }

                            if (!additionalSkuList.isEmpty()) {
                                skusBundle.putStringArrayList(
                                    "additionalSkus",
                                    additionalSkuList
                                )
                                skusBundle.putStringArrayList(
                                    "additionalSkuTypes",
                                    additionalSkuTypeList
                                )
                            }
                        }

                        // The offer-token list is written in every pass through the
                        // product-details branch, so launching from product details needs
                        // client.m. Without it, the labelled return yields c0_2.n.
                        if (skusBundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                            return@launch c0_2.n.also {
                                client.g(a0_2.a(21, 2, it))
                                client.c(it)
                            }
                        }


                        // skuPackageName is added only when the first product's JSON holds a
                        // non-empty packageName, and the same test feeds the version choice below.
                        val hasSkuPackageName =
                            !TextUtils.isEmpty(firstParams.a.b.optString("packageName"))
                        if (hasSkuPackageName) {
                            skusBundle.putString("skuPackageName", firstParams.a.b.optString("packageName"))
                        }

                        if (!TextUtils.isEmpty(null)) {
                            skusBundle.putString("accountName", null)
                        }

                        val intent: Intent? = activity.intent
                        if (intent != null) {
                            // A PROXY_PACKAGE extra on the calling activity's intent is forwarded
                            // together with that package's versionName. When the package is not
                            // installed, the text "package not found" is stored instead.
                            if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                                skusBundle.putString("proxyPackage", proxyPackage)
                                try {
                                    val proxyPackageVersion = client.e.packageManager
                                        .getPackageInfo(proxyPackage!!, 0).versionName
                                    skusBundle.putString("proxyPackageVersion", proxyPackageVersion)
                                } catch (e: PackageManager.NameNotFoundException) {
                                    skusBundle.putString("proxyPackageVersion", "package not found")
                                }
                            }
                        }

                        // Chooses 17 when client.p holds and products are present, otherwise 15
                        // when client.n holds and a package name was found, otherwise 9 when
                        // client.l holds, else 6.
                        val buyRequest = w_2(
                            client, if ((client.p && !productDetailList.isEmpty())) 17 else (if ((client.n && hasSkuPackageName)) 15 else (if (client.l) 9 else 6)), productId, productType, paramsBuilder, skusBundle
                        )
                        // Runs the request with a 5000 ms limit and no fallback runnable. A null
                        // return is handled below as a failure logged with 25. failureCode 78 is
                        // used when a nonzero response comes back without a bundle.
                        result = client.f(buyRequest, 5000L, null, client.c)
                        failureCode = 78
                    } else {
                        result = client.f(
                            x_2(
                                client, productId,
                                productType, 3
                            ), 5000L, null, client.c
                        )
                        failureCode = 80
                    }

                    try {
                        // A null future means the request was not started, so c0_2.j is returned
                        // without waiting.
                        if (result == null) {
                            c0_2.j.also {
                                client.g(a0_2.a(25, 2, it))
                                client.c(it)
                            }
                        } else {
                            // Blocks the calling thread for up to 5000 ms for the response bundle.
                            // A timeout or cancellation maps to c0_2.k, and any other exception to
                            // c0_2.j.
                            val extraParamsBundle = result.get(5000L, TimeUnit.MILLISECONDS) as Bundle?

                            val responseCode: Int =
                                q_2.a("BillingClient", extraParamsBundle)
                            val debugMessage: String =
                                q_2.c("BillingClient", extraParamsBundle)
                            // A nonzero response code becomes the launch result built by c0_2.a,
                            // logged with 23 when a bundle exists and failureCode otherwise.
                            if (responseCode != 0) {
                                c0_2.a(responseCode, debugMessage).also {
                                    client.g(
                                        a0_2.a(
                                            if ((extraParamsBundle != null)) 23 else failureCode,
                                            2, it
                                        )
                                    )
                                    client.c(it)
                                }
                            } else {
                                // On success, the PendingIntent stored under BUY_INTENT is
                                // forwarded to ProxyBillingActivity, which is started from the
                                // caller's activity. The launch result is then c0_2.i.
                                val intent = Intent(
                                    activity, ProxyBillingActivity::class.java
                                )
                                intent.putExtra(
                                    "BUY_INTENT", extraParamsBundle!!
                                        .getParcelable<PendingIntent>("BUY_INTENT")
                                )
                                activity.startActivity(intent)
                                c0_2.i
                            }
                        }
                    } catch (e: TimeoutException) {
                        c0_2.k.also {
                            client.g(a0_2.a(4, 2, it))
                            client.c(it)
                        }
                    } catch (e: CancellationException) {
                        c0_2.k.also {
                            client.g(a0_2.a(4, 2, it))
                            client.c(it)
                        }
                    } catch (e: Exception) {
                        c0_2.j.also {
                            client.g(a0_2.a(5, 2, it))
                            client.c(it)
                        }
                    }
                }
            }

            // Throws for any nonzero launch result, so the wait below only starts after the buy
            // screen was opened.
            checkResult(launchResult)
            e0_2.j("Step5.1: 检查支付结果中")
            // Suspends until the client's purchase callback has emitted a result and list through
            // purchaseUpdates.
            val (purchaseResult, purchases) = purchaseUpdates.first()
            checkResult(purchaseResult)
            // A null or non-matching purchase list leaves ownedPurchase null, which then raises
            // PurchaseNotFoundException.
            ownedPurchase = purchases?.firstOrNull { it.a().contains(target.c) }
        }

        if (ownedPurchase == null) {
            throw PurchaseNotFoundException
        }

        val purchaseJson = ownedPurchase.c
        // Reads "token" first and falls back to "purchaseToken". When both are absent, optString
        // yields an empty string.
        val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
        val isSubscribe = try {
            // Any purchase whose JSON in ownedPurchase.a has an autoRenewing key is treated as a
            // subscription and acknowledged. All others are consumed. A parse failure ends the
            // flow with PurchaseNotFoundException.
            JSONObject(ownedPurchase.a).has("autoRenewing")
        } catch (e: Exception) {
            throw PurchaseNotFoundException
        }
        e0_2.j("Step6: 确认google消费[isSubscribe = $isSubscribe]中")

        val confirmResult: i_2
        if (!isSubscribe) {
            // 一次性商品：消耗
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            // The consume path mirrors the query pattern: failure branches complete the listener
            // through listener.b with the token from consumeParams.b(), and otherwise client.f
            // runs the consume with a 30000 ms limit and a v_2 fallback.
            val consumeParams = b_2(1, 0)
            consumeParams.b = purchaseToken
            val client = billingClient
            val deferred = CoroutineUtils.createDeferred()
            val listener = d_2(deferred)
            if (!client.a()) {
                val billingResult = c0_2.j
                client.g(a0_2.a(2, 4, billingResult))
                listener.b(billingResult, consumeParams.b())
            } else if (client.f(
                    x_2(client, consumeParams, listener, 1),
                    30000L,
                    v_2(client, listener, consumeParams),
                    client.b()
                ) == null
            ) {
                val billingResult = client.d()
                client.g(a0_2.a(25, 4, billingResult))
                listener.b(billingResult, consumeParams.b())
            }
            // The deferred yields a j_2 whose a is the result code checked below.
            confirmResult = (deferred.S() as com.android.billingclient.api.j_2).a
        } else {
            // 订阅：确认购买
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            // Acknowledge requires client.a(), a non-empty token and client.l, in that order. An
            // empty token from the lookup above is stopped here with c0_2.g.
            val acknowledgeParams = b_2(0, 0)
            acknowledgeParams.b = purchaseToken
            val client = billingClient
            val deferred = CoroutineUtils.createDeferred()
            val listener = d_2(deferred)
            if (!client.a()) {
                val billingResult = c0_2.j
                client.g(a0_2.a(2, 3, billingResult))
                listener.a(billingResult)
            } else if (TextUtils.isEmpty(acknowledgeParams.b())) {
                val billingResult = c0_2.g
                client.g(a0_2.a(26, 3, billingResult))
                listener.a(billingResult)
            } else if (!client.l) {
                val billingResult = c0_2.b
                client.g(a0_2.a(27, 3, billingResult))
                listener.a(billingResult)
            } else if (client.f(
                    x_2(client, acknowledgeParams, listener, 4),
                    30000L,
                    androidx.appcompat.widget.j_2(client, listener, 8),
                    client.b()
                ) == null
            ) {
                // client.f returned null, so the acknowledgement listener receives client.d()'s
                // result, logged with 25.
                val billingResult = client.d()
                client.g(a0_2.a(25, 3, billingResult))
                listener.a(billingResult)
            }
            confirmResult = deferred.S() as i_2
        }
        // A failed consume or acknowledge throws here, so confirmCallback runs only after the
        // store accepted it.
        checkResult(confirmResult)

        // withTimeout cancels confirmCallback after 30 seconds and throws
        // TimeoutCancellationException to the caller of launchPurchaseFlow.
        withTimeout(30_000L) {
            confirmCallback(paymentOrder, purchaseToken, isSubscribe)
        }
    }

    /**
     * ✅ 4. 查询商品信息
     */
    @Throws(PlayServicesUnavailableException::class, BillingException::class)
    suspend fun queryInAppProductDetails(productIds: Array<String>): List<p_2> {
        // Any nonzero availability code stops the query before a connection is attempted.
        if (AvailabilityChecker.instance.checkAvailability(context.applicationContext, PlayServicesVersion.versionCode) != 0) {
            throw PlayServicesUnavailableException
        }

        // Connects only when client.a() is false. A failed connection throws from startConnection,
        // so the query below is skipped.
        if (!billingClient.a()) {
            startConnection()
        }

        val queryProductDetailsParams = Factory()
        val productList = ArrayList<Any?>(productIds.size)

        // Builds one product entry of type "inapp" per id, keeping the order of productIds.
        for (productId in productIds) {
            val result = s_2()
            result.b = "inapp"
            result.a = productId
            productList.add(result.a())
        }
        queryProductDetailsParams.setProducts(productList)
        val params = u_2(queryProductDetailsParams)
        // The returned q_2 carries the result code and the details list. The code is checked
        // before the list is read, and a null list returns as an empty one.
        val productDetailsResult = billingClient.Z(params) as com.android.billingclient.api.q_2
        val result: i_2 = productDetailsResult.a
        checkResult(result)

        val productDetailsList = productDetailsResult.b
        return productDetailsList ?: emptyList()
    }

    /**
     * Unlike the other two queries, this one neither checks Play services availability nor
     * connects, so callers such as launchPurchaseFlow connect first.
     */
    @Throws(BillingException::class)
    suspend fun queryAllProductDetails(productId: String): List<p_2> {
        // 先查询订阅
        val subsParams = Factory()
        subsParams.setProducts(
            listOf(
                s_2().apply {
                    this.a = productId
                    b = "subs"
                }.a()
            )
        )
        // The subscription query runs first. A nonzero code throws before the one-time query is
        // sent.
        val subsResult = billingClient.Z(u_2(subsParams)) as com.android.billingclient.api.q_2
        val subsCode: i_2 = subsResult.a
        checkResult(subsCode)

        // 再查询一次性商品
        val inappParams = Factory()
        inappParams.setProducts(
            listOf(
                s_2().apply {
                    this.a = productId
                    b = "inapp"
                }.a()
            )
        )
        val skuResult = billingClient.Z(u_2(inappParams)) as com.android.billingclient.api.q_2
        val skuCode: i_2 = skuResult.a
        checkResult(skuCode)
        // Subscriptions come first in the result. Example: an id known only as a one-time product
        // returns just that single detail, because the subscription list is empty or null.
        return (subsResult.b ?: emptyList()) + (skuResult.b ?: emptyList())
    }

    /**
     * Mirrors queryInAppProductDetails step by step, except that every entry is typed "subs".
     */
    @Throws(PlayServicesUnavailableException::class, BillingException::class)
    suspend fun querySubscriptionProductDetails(productIds: Array<String>): List<p_2> {
        // A nonzero availability code throws PlayServicesUnavailableException before any
        // connection is made.
        if (AvailabilityChecker.instance.checkAvailability(context.applicationContext, PlayServicesVersion.versionCode) != 0) {
            throw PlayServicesUnavailableException
        }

        if (!billingClient.a()) {
            startConnection()
        }

        val queryProductDetailsParams = Factory()
        val productList = ArrayList<Any?>(productIds.size)

        // One entry is built per id, in the order given, each with type "subs".
        for (productId in productIds) {
            val result = s_2()
            result.b = "subs"
            result.a = productId
            productList.add(result.a())
        }
        queryProductDetailsParams.setProducts(productList)
        val params = u_2(queryProductDetailsParams)
        // The result code is checked first; a null details list becomes an empty list for the
        // caller.
        val productDetailsResult = billingClient.Z(params) as com.android.billingclient.api.q_2
        val result: i_2 = productDetailsResult.a
        checkResult(result)

        val productDetailsList = productDetailsResult.b
        return productDetailsList ?: emptyList()
    }
}
