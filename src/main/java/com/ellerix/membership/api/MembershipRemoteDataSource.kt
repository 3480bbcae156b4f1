package com.ellerix.membership.api

import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.SKUBean
import com.ellerix.membership.api.bean.UploadBean
import com.ellerix.membership.api.bean.UserBean
import com.meltevel.android.httpclient.adapter.API
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The membership backend. Every answer is `{"code", "msg", "data"}`; the signed-in user is known by
 * the `token` header that AuthInterceptor sends.
 */
interface MembershipRemoteDataSource {

    /** Log in with email and encoded password. */
    @FormUrlEncoded
    @POST("api/v2/account/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("device") device: String,
        @Field("app_id") clientId: String,
        @Field("language") language: String,
        @Field("source") source: String,
        @Field("type") type: Int,
    ): API<UserBean>

    /** Sign up: creates the account and logs it in. */
    @FormUrlEncoded
    @POST("api/v2/account/register")
    suspend fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("device") device: String,
        @Field("name") name: String,
        @Field("randstr") randstr: String,
        @Field("app_id") clientId: String,
        @Field("language") language: String,
        @Field("campaign") campaign: String?,
        @Field("source") source: String,
        @Field("locale") locale: String,
        @Field("platform") platform: String,
    ): API<UserBean>

    /** The signed-in user again, while its token is still valid. */
    @GET("api/v2/account/auth")
    suspend fun userAuth(@Query("app_id") clientId: String): API<UserBean>

    /** The signed-in user's member record. */
    @GET("api/v2/member/info")
    suspend fun memberInfo(
        @Query("app_id") clientId: String,
        @Query("member_id") memberId: String?,
        @Query("source") source: String,
    ): API<MemberBean>

    /** Sends a password reset code to the email. */
    @FormUrlEncoded
    @POST("api/v2/account/send_code")
    suspend fun requestCode(
        @Field("email") email: String,
        @Field("phone") phone: String?,
        @Field("type") type: Int,
        @Field("app_id") clientId: String,
        @Field("device") device: String,
        @Field("key") key: String,
        @Field("source") source: String,
    ): API<Any>

    /** Resets the password of the account (Sign of its email) with the code sent to it. */
    @FormUrlEncoded
    @POST("api/v2/account/reset_password")
    suspend fun resetPassword(
        @Field("code") code: String,
        @Field("password") newPassword: String,
        @Field("account") account: String,
        @Field("app_id") clientId: String,
        @Field("device") device: String,
        @Field("key") key: String,
        @Field("source") source: String,
    ): API<Any>

    /** The signed-in user's permissions (benefits); status 0 asks for all. */
    @GET("api/v2/member/permissions")
    suspend fun getPermissions(
        @Query("app_id") appId: String,
        @Query("status") status: Int,
        @Query("key") key: String,
    ): API<List<PermissionBean>>

    /** The products (SKUs) on sale. */
    @GET("api/v2/products")
    suspend fun fetchProducts(
        @Query("app_id") clientId: String,
        @Query("key") key: String,
        @Query("type") type: Int,
    ): API<List<SKUBean>>

    /** Creates an order; data is a JSON text holding `order_no`. */
    @FormUrlEncoded
    @POST
    suspend fun createPayment(
        @Url url: String,
        @Field("email") email: String,
        @Field("biz_no") bizNo: String,
        @Field("signature") signature: String,
        @Field("currency") currency: String,
        @Field("price") price: String,
        @Field("pay_type") payType: Int,
        @Field("price_currency") priceCurrency: String,
        @Field("channel") channel: String,
    ): API<String>

    /** Confirms an order with the store's purchase token. */
    @FormUrlEncoded
    @POST
    suspend fun confirmPayment(
        @Url url: String,
        @Field("order_no") orderNo: String,
        @Field("purchase_token") purchaseToken: String,
        @Field("buy_token") buyToken: String?,
        @Field("buy_token_inapp") buyTokenInApp: String?,
        @Field("package_name") packageName: String,
        @Field("pay_type") payType: String,
    ): API<ConfirmResultBean>

    /** Uploads a file; data holds where it is stored. */
    @Multipart
    @POST("api/v2/file/upload")
    suspend fun uploadFile(@Part part: MultipartBody.Part, @Part signPart: MultipartBody.Part): API<UploadBean>

    /** Submits a form (feedback); code 1 means stored. */
    @FormUrlEncoded
    @POST("api/v2/form/submit")
    suspend fun submitForm(
        @Field("app_id") clientId: String,
        @Field("email") email: String,
        @Field("account") account: String,
        @Field("content") content: String,
        @Field("files") files: String?,
        @Field("app_name") appName: String,
        @Field("randstr") randstr: String,
    ): API<Any>
}
