// Stands for: the vendor's membership backend and tracking host (orderapi / api-host /
// accountapi in the code). A small HTTP server on 127.0.0.1 answering every call the app makes
// from MembershipState; the app reaches it when started with -Ddback.server=http://127.0.0.1:<port>.
// Its admin side is the console (stdin) of `main`, or the state object in tests.
package server

import com.alibaba.fastjson.JSON
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors

class MembershipServer(val state: MembershipState = MembershipState()) {
    private lateinit var server: HttpServer
    val port: Int
        get() = server.address.port
    val url: String
        get() = "http://127.0.0.1:$port"

    fun start(port: Int = 0): MembershipServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.executor = Executors.newFixedThreadPool(4) { Thread(it, "membership-server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun decode64(value: String?) = String(Base64.getDecoder().decode(value.orEmpty()))

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes()
        val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val params = parse(exchange.requestURI.rawQuery) +
            if (contentType.startsWith("application/x-www-form-urlencoded")) parse(String(body)) else emptyMap()
        val token = exchange.requestHeaders.getFirst("token")
        if (path.startsWith("/files/")) {
            val upload = state.uploads[path.removePrefix("/files/")]
            if (upload == null) reply(exchange, 404, "not found".toByteArray()) else reply(exchange, 200, upload.bytes)
            return
        }
        val answer: Any? = try {
            ok(route(path, params, token, contentType, body) ?: return reply(exchange, 404, "no such path".toByteArray()))
        } catch (e: Refused) {
            linkedMapOf("code" to e.code, "msg" to e.msg, "data" to null)
        } catch (e: Exception) {
            linkedMapOf("code" to 400, "msg" to (e.message ?: e.toString()), "data" to null)
        }
        reply(exchange, 200, JSON.toJSONString(answer).toByteArray())
    }

    private class Answer(val data: Any?, val code: Int = 200, val msg: String = "success")

    private fun ok(answer: Answer) = linkedMapOf("code" to answer.code, "msg" to answer.msg, "data" to answer.data)

    private fun route(
        path: String, p: Map<String, String>, token: String?, contentType: String, body: ByteArray,
    ): Answer? = when (path) {
        "/app/v2/get_info" -> {
            val pid = p["pid"].orEmpty()
            Answer(mapOf("info" to mapOf("p_source" to pid, "source_site" to state.track(pid, p))))
        }
        "/api/v2/account/register" -> {
            val (account, newToken) = state.register(p.need("email"), decode64(p["password"]), p["name"].orEmpty(), p["campaign"])
            Answer(state.userJson(account, newToken))
        }
        "/api/v2/account/login" -> {
            val (account, newToken) = state.login(p.need("email"), decode64(p["password"]))
            Answer(state.userJson(account, newToken))
        }
        "/api/v2/account/auth" -> Answer(state.userJson(state.session(token), token!!))
        "/api/v2/account/send_code" -> {
            state.sendResetCode(p.need("email"))
            Answer(null)
        }
        "/api/v2/account/reset_password" -> {
            state.resetPassword(decode64(p["account"]), p.need("code"), p.need("password"))
            Answer(null)
        }
        "/api/v2/member/info" -> Answer(state.memberJson(state.session(token)))
        "/api/v2/member/permissions" -> Answer(state.permissionsJson(state.session(token), p["status"]?.toInt() ?: 0))
        "/api/v2/products" -> Answer(state.productsJson())
        "/api/v2/payment/create" -> {
            val account = state.session(token)
            // The signal is Base64 of "member_id|name|content"; it must name the session's member.
            if (decode64(p["signature"]).substringBefore('|') != account.memberId) throw Refused(403, "bad signature")
            val order = state.createOrder(account, p.need("biz_no"), p.need("price"), p.need("price_currency"), p["channel"].orEmpty())
            Answer(JSON.toJSONString(mapOf("order_no" to order.orderNo)))
        }
        "/api/v2/payment/confirm" -> {
            val order = state.confirmOrder(state.session(token), p.need("order_no"), p.need("purchase_token"))
            Answer(mapOf("status" to order.status))
        }
        "/api/v2/file/upload" -> {
            val file = multipart(contentType, body)["file"] ?: throw Refused(400, "no file")
            Answer(mapOf("location" to "$url/files/" + state.storeUpload(file.first ?: "file", file.second)))
        }
        "/api/v2/form/submit" -> {
            if (!p["email"].orEmpty().matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Refused(400, "Please enter a valid email address")
            state.storeFeedback(linkedMapOf(
                "app_id" to p["app_id"], "email" to p["email"], "account" to p["account"], "content" to p["content"],
                "files" to p["files"]?.let { JSON.parse(it) }, "app_name" to p["app_name"], "randstr" to p["randstr"],
            ))
            Answer(null, 1, "success")
        }
        else -> null
    }

    private fun Map<String, String>.need(name: String) = this[name] ?: throw Refused(400, "missing $name")

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    /** The parts of a multipart body: name -> (file name, bytes). */
    private fun multipart(contentType: String, body: ByteArray): Map<String, Pair<String?, ByteArray>> {
        val boundary = "--" + contentType.substringAfter("boundary=", "").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            name to (fileName to content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", if (status == 200) "application/json; charset=UTF-8" else "text/plain")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** One admin command from the console; returns what to print. */
    fun admin(line: String): String {
        val words = line.trim().split(Regex("\\s+"))
        fun days(word: String) = if (word == "forever") -1L else word.toLong()
        return try {
            when (words[0]) {
                "vip" -> state.makeVip(words[1], days(words[2])).let { "${words[1]} is VIP" }
                "benefit" -> state.giveBenefit(words[1], days(words[2]), words[3].toInt(), words.drop(4).joinToString(" "))
                    .let { "benefit ${it.id} given to ${words[1]}" }
                "product" -> state.addProduct(words[1], words[2], words[3], days(words[4]), words[5].toInt(), words.drop(6).joinToString(" "))
                    .let { "product ${words[1]} on sale" }
                "pay" -> state.markPaid(words[1]).let { "order ${words[1]} paid" }
                "site" -> state.setSourceSite(words[1], words[2]).let { "pid ${words[1]} -> ${words[2]}" }
                "end" -> state.endSessions(words[1], words[2].toInt()).let { "sessions of ${words[1]} ended with ${words[2]}" }
                "accounts" -> state.accounts.values.joinToString("\n") { "${it.email} member ${it.memberId} vip=${state.isVip(it)}" }
                "orders" -> state.orders.values.joinToString("\n") { "${it.orderNo} ${it.email} ${it.skuId} paid=${it.paid} status=${it.status}" }
                "feedback" -> state.feedback.joinToString("\n")
                else -> HELP
            }
        } catch (e: Refused) {
            e.msg
        } catch (e: Exception) {
            HELP
        }
    }

    companion object {
        val HELP = """
            commands:
              vip <email> <days|forever>                       make the account VIP (negative days: expired)
              benefit <email> <days|forever> <uses> <name>     give the account a benefit (negative days: expired)
              product <sku> <price> <old price> <days|forever> <subscribe 0|1> <name>   put a product on sale
              pay <order_no>                                   the store reports the order paid
              site <pid> <source site>                         source site the tracking answers for pid
              end <email> <401|402|405>                        end the account's sessions
              accounts | orders | feedback                     list them
        """.trimIndent()

        /** Starts the server on the port given (default 8765) and reads admin commands from stdin. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = MembershipServer().start(args.firstOrNull()?.toInt() ?: 8765)
            println("membership server on ${server.url}; start the app with -Ddback.server=${server.url}")
            println(HELP)
            generateSequence { readLine() }.forEach { if (it.isNotBlank()) println(server.admin(it)) }
            Thread.currentThread().join()
        }
    }
}
