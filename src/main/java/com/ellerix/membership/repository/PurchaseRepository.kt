/*
 * Runs membership purchases along two paths: Google Play billing through BillingRepository, or a
 * web checkout opened by the client's webPurchaseLauncher. doPurchase picks the path from Play
 * services availability and the payment channel. purchaseByPermission and purchaseBySku turn beans
 * into sku, url and permission arguments, and both feed doPurchase. On the Play path,
 * CreateOrderAction and ConfirmCallback receive this repository, which offers createOrder and
 * confirmGooglePurchase against the /api/v2/payment endpoints. On the web path, doPurchase waits
 * for a completion, then checkPurchasable compares the server's permission list with values known
 * before the purchase. Both paths end by retrying fetchMember up to three times.
 */
package com.ellerix.membership.repository

import app.billing.BillingRepository
import kotlinx.coroutines.flow.first
import com.google.android.gms.internal.play_billing.e0_2 as PurchaseLogger
import com.ellerix.membership.api.bean.AloneDataBean
import com.ellerix.membership.api.bean.IncrementServiceBean
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.SKUBean
import com.ellerix.membership.api.bean.SelfDataBean
import com.ellerix.membership.api.bean.UserBean
import concurrency.CoroutineUtils
import errors.ApiException
import errors.NetworkException
import errors.OrderParseException
import errors.UserMissingException
import flows.MappedFlow
import com.ellerix.dback.base.ActivityTask
import app.membership.client.MembershipClient
import org.json.JSONObject
import payment.OfferTokenSelector
import playservices.AvailabilityChecker
import playservices.PlayServicesVersion
import purchase.ConfirmCallback
import purchase.CreateOrderAction
import launcher.CoroutineLauncher

internal class PurchaseRepository(private val client: MembershipClient) {
    private val api = client.apiService
    private val userSource = client.userRepository
    /**
     * Public and built from the client's context; doPurchase launches the Play billing flow
     * through it.
     */
    val paymentLauncher = BillingRepository(client.context)

    suspend fun createOrder(
        bizNo: String,
        bizName: String,
        bizContent: String,
        price: String,
        priceCurrency: String,
        channel: String
    ): String {
        // Reads one user value; a null user aborts with UserMissingException before any request is
        // sent.
        val user = MappedFlow(userSource.userPreferences.userFlow(), 2).first()
            ?: throw UserMissingException
        // The signal is built from the user plus bizName and bizContent; bizNo is sent separately
        // and is not part of it.
        val signature = CoroutineLauncher.buildSignal(user, bizName, bizContent)
        val url = "${client.baseUrl}/api/v2/payment/create"

        // "USD" and the value 28 are fixed in every request, while price and priceCurrency come
        // from the caller; an empty string is sent when the user has no email.
        val res = api.createPayment(
            url,
            user.email ?: "",
            bizNo,
            signature,
            "USD",
            price,
            28,
            priceCurrency,
            channel
        )

        // res.data must be a JSON string holding order_no; a failed cast, invalid JSON or a
        // missing key all become OrderParseException.
        try {
            return JSONObject(res.data as String).getString("order_no")
        } catch (e: Exception) {
            throw OrderParseException
        }
    }

    /**
     * 提交凭证和支付结果
     */
    suspend fun confirmGooglePurchase(
        orderNo: String,
        skuID: String,
        isSubscription: Boolean,
        purchaseToken: String,
    ): ConfirmGooglePurchaseResult {
        // The mapped product id goes into exactly one token parameter: buyToken for subscriptions,
        // buyTokenInApp otherwise, with the other left null.
        val token = client.productIdMapper(skuID)
        val buyToken = if (isSubscription) token else null
        val buyTokenInApp = if (isSubscription) null else token

        val url = "${client.baseUrl}/api/v2/payment/confirm"

        val res = api.confirmPayment(
            url,
            orderNo,
            purchaseToken,
            buyToken,
            buyTokenInApp,
            client.context.packageName,
            "APP_googlepay"
        )

        // Both 0 and 200 count as accepted codes; any other code yields Fail without reading data.
        if (res.code != 0 && res.code != 200) return ConfirmGooglePurchaseResult.Fail

        // A missing data or status becomes -1 and so Fail; 0 maps to Pending and 1 to Success.
        when (res.data?.status ?: -1) {
            0 -> {
                return ConfirmGooglePurchaseResult.Pending
            }

            1 -> {
                val confirmResult = ConfirmGooglePurchaseResult.Success(res.data!!)

                // Membership is refreshed at most three times (i = 1, 2, 3), stopping at the first
                // success; Success is returned whether or not any refresh worked.
                var i = 0

                while (i < 3) {
                    i++
                    val result = client.memberRepository.fetchMember().isSuccess
                    if (result) break
                    if (i >= 3) break
                }

                return confirmResult
            }

            else -> {
                return ConfirmGooglePurchaseResult.Fail
            }
        }
    }

    /**
     * 查询会员，确认购买是否成功
     */
    suspend fun checkPurchasable(
        skuID: String,
        permissionID: String?,
        permissionDetailID: String?,
        failureTime: Long,
        totalNum: Int,
    ) {
        PurchaseLogger.j("checkICartPurchase step1: 获取权限列表中[skuID = $skuID, permissionID = $permissionID, permissionDetailID = $permissionDetailID, lastFailureTime = $failureTime, previewTotalNum = $totalNum]")

        val memberRepository = client.memberRepository
        // The list is requested with 0 and the config appKey; an unsuccessful result is logged and
        // becomes ApiException.
        val permissionListRes = memberRepository.permissionApi.getPermissions(
            memberRepository.permissionUrl,
            0,
            memberRepository.config.appKey
        )

        if (!permissionListRes.isSuccess) {
            PurchaseLogger.j("checkICartPurchase step1.1: 获取权限列表失败")
            throw ApiException
        }

        // Among entries with status 1, the match is by permissionID when one is given, otherwise
        // by skuID; no match or several matches throw NetworkException.
        PurchaseLogger.j("checkICartPurchase step2: 获取权限列表成功${permissionListRes.getDataOrNull()}")

        // the matching active permission must be unique
        val permission =
            permissionListRes.getDataOrNull()?.filter { it.status == 1 }?.singleOrNull { p ->
                permissionID?.let { p.id == it } ?: (p.skuID == skuID)
            } ?: throw NetworkException

        // The detail is searched in selfData, then aloneData. It counts as bought only if its
        // totalNum now exceeds the caller's: 5 before and 5 now throws NetworkException, 6 passes.
        if (permissionDetailID != null) {
            val permissionDetail = (permission.selfData?.firstOrNull { it.id == permissionDetailID }
                ?: permission.aloneData?.firstOrNull { it.id == permissionDetailID })
                ?: throw IllegalStateException("Required value was null.")

            if (permissionDetail.totalNum <= totalNum) {
                throw NetworkException
            }
        } else if (permission.failureTime != -1L && permission.failureTime <= failureTime) {
            // Reached without a detail id when failureTime is not -1 and has not moved past the
            // caller's value, e.g. stored 1000 against 1000; a stored -1 skips this check.
            throw NetworkException
        }
    }

    /**
     * 通过Google Play或URL购买产品
     */
    suspend fun doPurchase(
        skuID: String,
        permissionID: String?,
        permissionDetailID: String?,
        totalNum: Int,
        failureTime: Long,
        url: String,
        offerTokenSelector: OfferTokenSelector,
        extraChannel: String?,
        extraTitle: String?,
        extraContent: String?,
        appId: String
    ) {
        // extraChannel, when given, replaces the channel fetched from userSource.
        val channel = extraChannel ?: userSource.fetchPayChannel()
        // Needs the last entry of ActivityTask.activities; with none, IllegalStateException is
        // thrown before any other work.
        val currentActivity =
            ActivityTask.activities.lastOrNull() ?: throw IllegalStateException("不要在无Activity的时候使用MembershipClient.purchase功能")

        // Google Play billing is used when Play services are available and the channel is empty or "18"
        if (AvailabilityChecker.instance.checkAvailability(
                currentActivity.applicationContext,
                PlayServicesVersion.versionCode
            ) == 0
            && (channel.isNullOrEmpty() || channel == "18")
        ) {
            // The activity list is read again for the billing flow, with the same exception if it
            // is empty; this branch does not call checkPurchasable and goes on to the membership
            // refresh below.
            paymentLauncher.launchPurchaseFlow(
                ActivityTask.activities.lastOrNull()
                    ?: throw IllegalStateException("不要在无Activity的时候使用MembershipClient.purchase功能"),
                client.productIdMapper(skuID),
                CreateOrderAction(
                    repository = this@PurchaseRepository,
                    skuID = skuID,
                    permissionID = permissionID,
                    permissionDetailID = permissionDetailID,
                    extraTitle = extraTitle,
                    extraContent = extraContent,
                    appId = appId
                ),
                ConfirmCallback(
                    repository = this@PurchaseRepository,
                    skuID = skuID,
                ),
                offerTokenSelector,
            )
        } else {
            val user = MappedFlow(userSource.userPreferences.userFlow(), 2).first()
                ?: throw UserMissingException

            // Parameters are appended with &, so url must already contain a query; this signal
            // uses permissionID and permissionDetailID, either of which may be null.
            val uri =
                "$url&currency=USD&language=EN&uc_signal=${
                    CoroutineLauncher.buildSignal(
                        user,
                        permissionID,
                        permissionDetailID
                    )
                }"

            PurchaseLogger.j("Step1: iCart购买，地址生成: $uri")

            // The completion is handed to webPurchaseLauncher and awaited, so this coroutine
            // suspends until the launcher completes it; only then is the result checked.
            val result = CoroutineUtils.createCompletion()

            client.webPurchaseLauncher(uri, result)
            PurchaseLogger.j("Step2: 等待iCart网页购买")
            result.await()

            PurchaseLogger.j("Step3: 确认购买结果")
            checkPurchasable(
                skuID = skuID,
                permissionID = permissionID,
                permissionDetailID = permissionDetailID,
                failureTime = failureTime,
                totalNum = totalNum,
            )
        }

        // Both paths end here, refreshing membership up to three times and returning at the first
        // success; failed refreshes are not reported.
        repeat(3) { i ->
            if (client.memberRepository.fetchMember().isSuccess) return
        }
    }

    suspend fun purchaseByPermission(
        permissionBean: PermissionBean,
        detailBean: IncrementServiceBean?,
        offerTokenSelector: OfferTokenSelector,
        extraChannel: String?,
        extraContent: String?,
    ) {
        val appId = client.appID

        val skuId: String
        val url: String
        val permissionID: String?
        val detailID: String?
        val totalNum: Int

        // A SelfDataBean takes sku and url from its first buyList entry and throws if there is
        // none; any other non-null detail is cast to AloneDataBean, so another subtype throws
        // ClassCastException.
        if (detailBean != null) {
            if (detailBean is SelfDataBean) {
                skuId = (detailBean.buyList?.getOrNull(0)
                    ?: throw IllegalStateException("Required value was null.")).skuID
                url = (detailBean.buyList?.getOrNull(0)
                    ?: throw IllegalStateException("Required value was null.")).buyUrl
            } else {
                skuId = (detailBean as AloneDataBean).skuID
                url = detailBean.buyUrl
            }

            permissionID = detailBean.permissionsID
            detailID = detailBean.id
            totalNum = detailBean.totalNum
        } else {
            // Without a detail, the null detail id and totalNum 0 make checkPurchasable use the
            // failureTime comparison.
            url = permissionBean.buyUrl
            skuId = permissionBean.skuID
            detailID = null
            permissionID = permissionBean.id
            totalNum = 0
        }

        // failureTime always comes from permissionBean, even when a detail bean supplied the other
        // values.
        doPurchase(
            skuID = skuId,
            permissionID = permissionID,
            permissionDetailID = detailID,
            totalNum = totalNum,
            failureTime = permissionBean.failureTime,
            url = url,
            offerTokenSelector = offerTokenSelector,
            extraChannel = extraChannel,
            extraTitle = extraContent,
            extraContent = null,
            appId = appId
        )
    }

    suspend fun purchaseBySku(
        skuBean: SKUBean,
        offerTokenSelector: OfferTokenSelector,
        extraChannel: String?
    ) {
        val appId = client.appID
        // Only the first buyList entry is used; an empty list throws IllegalStateException. With
        // failureTime 0 and null ids, checkPurchasable matches by skuID and passes only if the
        // stored failureTime is -1 or above 0.
        skuBean.buyList.getOrNull(0)?.run {
            doPurchase(
                skuID = skuID,
                permissionID = null,
                permissionDetailID = null,
                totalNum = 0,
                failureTime = 0,
                url = buyUrl,
                offerTokenSelector = offerTokenSelector,
                extraChannel = extraChannel,
                extraTitle = null,
                extraContent = null,
                appId = appId
            )
        } ?: throw IllegalStateException("Required value was null.")
    }
}
