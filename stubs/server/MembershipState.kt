// Stands for: the vendor's membership backend (accounts, sessions, members and VIP, permissions,
// products, orders, uploads, feedback, tracking). This is its state, kept in memory, and the
// admin side that makes an account VIP or gives it benefits and products; MembershipServer.kt
// answers the app's HTTP calls with it.
package server

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/** Thrown by an operation the server answers with [code] and [msg]. */
class Refused(val code: Int, val msg: String) : Exception(msg)

class MembershipState {
    class Account(val memberId: String, val email: String, var passwordHash: String, val name: String, val campaign: String?) {
        var vipUntil: Long? = null // seconds; -1 = forever; null = never VIP
        var vipPermissionId: String? = null
        val permissions = mutableListOf<Permission>()
    }

    class Permission(
        val id: String, val skuId: String, val name: String, val productName: String,
        val failureTime: Long, val count: Int, var surplus: Int,
    )

    class Product(
        val skuId: String, val name: String, val actualPrice: String, val virtualPrice: String,
        val days: Long, val subscribe: Int,
    )

    class Order(val orderNo: String, val email: String, val skuId: String, val price: String, val currency: String, val channel: String) {
        var purchaseToken: String? = null
        var paid = false
        var status = 0
    }

    class Upload(val name: String, val bytes: ByteArray)

    private val ids = AtomicInteger(1000)
    val accounts = linkedMapOf<String, Account>()
    /** token -> email of the live sessions */
    private val sessions = mutableMapOf<String, String>()
    /** token -> the code (402/405) a session ended with */
    private val ended = mutableMapOf<String, Int>()
    private val resetCodes = mutableMapOf<String, String>()
    val products = mutableListOf<Product>()
    val orders = linkedMapOf<String, Order>()
    val uploads = linkedMapOf<String, Upload>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val visits = mutableListOf<Map<String, String?>>()
    val sourceSites = mutableMapOf<String, String>()
    /** Where reset codes go (the console). */
    var console: (String) -> Unit = { println(it) }

    private fun now() = System.currentTimeMillis() / 1000
    private fun hash(password: String) =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun account(email: String) = accounts[email.lowercase()] ?: throw Refused(1004, "email not registered")
    private fun newSession(account: Account): String {
        // A new login ends the account's other sessions: they get 402 (logged in elsewhere).
        sessions.filterValues { it == account.email }.keys.forEach { sessions.remove(it); ended[it] = 402 }
        return UUID.randomUUID().toString().also { sessions[it] = account.email }
    }

    // ---- the app's side ----

    @Synchronized
    fun register(email: String, password: String, name: String, campaign: String?): Pair<Account, String> {
        if (!Regex("^[^@\\s]+@[^@\\s]+\\.[a-zA-Z]{2,}$").matches(email)) throw Refused(1002, "email invalid")
        if (accounts.containsKey(email.lowercase())) throw Refused(1001, "email already registered")
        val account = Account(ids.incrementAndGet().toString(), email, hash(password), name, campaign)
        accounts[email.lowercase()] = account
        return account to newSession(account)
    }

    @Synchronized
    fun login(email: String, password: String): Pair<Account, String> {
        val account = account(email)
        if (account.passwordHash != hash(password)) throw Refused(1005, "wrong password")
        return account to newSession(account)
    }

    /** The account of a live session; an unknown token is 401, an ended one its end code. */
    @Synchronized
    fun session(token: String?): Account {
        val email = sessions[token] ?: throw Refused(ended[token] ?: 401, "session ended")
        return accounts.getValue(email.lowercase())
    }

    @Synchronized
    fun sendResetCode(email: String) {
        val account = account(email)
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        resetCodes[account.email.lowercase()] = code
        console("reset code for ${account.email}: $code")
    }

    @Synchronized
    fun resetPassword(email: String, code: String, password: String) {
        val account = account(email)
        if (resetCodes[account.email.lowercase()] != code) throw Refused(1006, "wrong verification code")
        resetCodes.remove(account.email.lowercase())
        account.passwordHash = hash(password)
        // The password changed: every session of the account ends with 405.
        sessions.filterValues { it == account.email }.keys.forEach { sessions.remove(it); ended[it] = 405 }
    }

    @Synchronized
    fun isVip(account: Account) = account.vipUntil.let { it != null && (it == -1L || it > now()) }

    @Synchronized
    fun createOrder(account: Account, skuId: String, price: String, currency: String, channel: String): Order {
        val order = Order("O" + ids.incrementAndGet(), account.email, skuId, price, currency, channel)
        orders[order.orderNo] = order
        return order
    }

    /** Records the store's token; an order the admin marked paid becomes paid (1) and grants its product. */
    @Synchronized
    fun confirmOrder(account: Account, orderNo: String, purchaseToken: String): Order {
        val order = orders[orderNo]?.takeIf { it.email == account.email } ?: throw Refused(404, "order not found")
        order.purchaseToken = purchaseToken
        if (order.paid && order.status == 0) {
            order.status = 1
            val product = products.firstOrNull { it.skuId == order.skuId }
            if (product != null) grant(account, product.days, product.skuId, product.name, 0)
        }
        return order
    }

    @Synchronized
    fun storeUpload(name: String, bytes: ByteArray): String {
        val id = ids.incrementAndGet().toString()
        uploads["$id/$name"] = Upload(name, bytes)
        return "$id/$name"
    }

    @Synchronized
    fun storeFeedback(entry: Map<String, Any?>) {
        feedback.add(entry)
        console("feedback stored: $entry")
    }

    @Synchronized
    fun track(pid: String, query: Map<String, String?>): String {
        visits.add(query)
        return sourceSites[pid] ?: "organic"
    }

    // ---- the admin side (console commands, or tests in-process) ----

    private fun until(days: Long) = if (days == -1L) -1L else now() + days * 86400

    private fun grant(account: Account, days: Long, skuId: String, name: String, count: Int): Permission {
        val permission = Permission("P" + ids.incrementAndGet(), skuId, name, name, until(days), count, count)
        account.permissions.add(permission)
        if (account.vipUntil == null || account.vipUntil != -1L && (days == -1L || permission.failureTime > account.vipUntil!!)) {
            account.vipUntil = permission.failureTime
            account.vipPermissionId = permission.id
        }
        return permission
    }

    /** Makes the account VIP for [days] (-1 forever; negative others: already expired). */
    @Synchronized
    fun makeVip(email: String, days: Long) {
        val account = account(email)
        val permission = Permission("P" + ids.incrementAndGet(), "vip", "VIP", "VIP", until(days), 0, 0)
        account.permissions.add(permission)
        account.vipUntil = permission.failureTime
        account.vipPermissionId = permission.id
    }

    /** Gives the account a benefit valid for [days] (-1 forever, negative: expired) with [count] uses. */
    @Synchronized
    fun giveBenefit(email: String, days: Long, count: Int, name: String): Permission {
        val account = account(email)
        val permission = Permission("P" + ids.incrementAndGet(), "benefit", name, name, until(days), count, count)
        account.permissions.add(permission)
        return permission
    }

    @Synchronized
    fun addProduct(skuId: String, actualPrice: String, virtualPrice: String, days: Long, subscribe: Int, name: String) {
        products.removeAll { it.skuId == skuId }
        products.add(Product(skuId, name, actualPrice, virtualPrice, days, subscribe))
    }

    /** Plays the store's verification: the order's payment went through. */
    @Synchronized
    fun markPaid(orderNo: String) {
        (orders[orderNo] ?: throw Refused(404, "order not found")).paid = true
    }

    @Synchronized
    fun setSourceSite(pid: String, site: String) {
        sourceSites[pid] = site
    }

    /** Ends the account's sessions with [code] (401, 402 or 405). */
    @Synchronized
    fun endSessions(email: String, code: Int) {
        val account = account(email)
        sessions.filterValues { it == account.email }.keys.forEach { sessions.remove(it); ended[it] = code }
    }

    // ---- what the answers carry ----

    private fun text(time: Long) =
        if (time == -1L) "Permanent" else SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time * 1000))

    @Synchronized
    fun userJson(account: Account, token: String) = linkedMapOf(
        "member_id" to account.memberId, "email" to account.email, "token" to token,
        "sources_brand_id" to account.campaign, "is_bind" to 2,
    )

    @Synchronized
    fun memberJson(account: Account): Map<String, Any?> {
        val vip = account.vipUntil
        val permission = account.permissions.firstOrNull { it.id == account.vipPermissionId }
        return linkedMapOf(
            "id" to account.memberId, "email" to account.email, "notice_email" to account.email,
            "last_name" to "", "first_name" to account.name,
            "vip_type" to if (isVip(account)) 2 else 1, "vip_type_of_product" to if (isVip(account)) 2 else 1,
            "permission" to if (vip == null || permission == null) null else linkedMapOf(
                "permission_id" to permission.id, "buy_url" to "", "pay_channel" to "18",
                "permission_composite_status" to if (!isVip(account)) 6 else if (vip == -1L) 1 else 2,
                "failure_time" to vip.toString(), "failure_time_text" to text(vip),
            ),
            "address" to null, "gender_value" to null, "gender" to null, "birthday_value" to null,
            "country_value" to null, "country_code" to null, "modified_notice_email" to 0,
            "email_verification" to "1", "google_account" to null, "facebook_account" to null,
            "head_photo" to null, "member_code" to account.memberId,
        )
    }

    /** status 0: all; 1: valid ones; 2: expired ones. */
    @Synchronized
    fun permissionsJson(account: Account, status: Int): List<Map<String, Any?>> =
        account.permissions.map { p ->
            val valid = p.failureTime == -1L || p.failureTime > now()
            linkedMapOf(
                "id" to p.id, "sku_id" to p.skuId, "permissions_name" to p.name, "failure_time" to p.failureTime,
                "failure_time_text" to text(p.failureTime), "product_name" to p.productName,
                "status" to if (valid) 1 else 2, "pay_channel" to "18", "buy_url" to "", "license_id" to p.id,
                "button_type" to if (valid) "0" else "1", "button_text" to if (valid) "" else "Renew",
                "automatically_subscribe" to 0,
                "self_data" to listOf(linkedMapOf(
                    "id" to p.id + "-1", "feature_id" to "6", "surplus_num" to p.surplus, "total_num" to p.count,
                    "buy_list" to emptyList<Any>(), "permissions_id" to p.id,
                )),
                "alone_data" to emptyList<Any>(), "exclude_data" to emptyList<Any>(),
            )
        }.filter { status == 0 || it["status"] == status }

    @Synchronized
    fun productsJson(): List<Map<String, Any?>> = products.map { p ->
        linkedMapOf(
            "sku_id" to p.skuId, "name" to p.name, "content" to p.name, "feature_id" to "6", "product_name" to p.name,
            "automatically_subscribe" to p.subscribe, "buy_url" to "", "is_hot" to 0,
            "buy_list" to listOf(linkedMapOf(
                "sku_id" to p.skuId, "actual_price" to p.actualPrice, "actual_price_text" to "$" + p.actualPrice,
                "virtual_price" to p.virtualPrice, "virtual_price_text" to "$" + p.virtualPrice, "buy_url" to "",
                "func_name" to p.name, "average_price" to null, "average_price_text" to null,
            )),
            "all_child_sku" to emptyList<Any>(), "license_id" to p.skuId, "license" to p.name,
        )
    }
}
