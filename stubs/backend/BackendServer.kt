package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Stand-in for the backend servers of the app and of the effects module, which can't be had: one
 * small HTTP server on loopback. It keeps its state in memory and computes each answer from the
 * request; it renders no AI. Point the app at it with the setting that BackendHost reads:
 * System.setProperty("brainpix.backend", server.url).
 *
 * Routes are matched by path; the parts of the API are registered from the files beside this one.
 */
class BackendServer(port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = LinkedHashMap<String, (Call) -> Unit>()

    /** The app's API: server time, register, the model list and its covers. */
    val app = AppApi(this)

    /** Pay orders and purchase reports, which make a user VIP. */
    val pay = PayApi(this, app)

    /** The machine marker that DomainManager checks on /health. */
    var machineId = "20-201"

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** The effects module's part of the API (EffectsApi.kt). */
    val effects: EffectsApi

    init {
        route("/health") { it.respond(200, "", headers = mapOf("x-machineid" to machineId)) }
        effects = EffectsApi(this)
        server.createContext("/") { exchange ->
            val call = Call(exchange)
            try {
                val handler = routes[call.path] ?: routes.entries.firstOrNull {
                    it.key.endsWith("*") && call.path.startsWith(it.key.dropLast(1))
                }?.value
                if (handler != null) handler(call) else if (call.path == "/") call.respond(200, "") else call.respond(404, "")
            } catch (e: Exception) {
                e.printStackTrace()
                call.respond(500, e.toString())
            } finally {
                exchange.close()
            }
        }
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
    }

    /** A path ending in * matches every path that starts with the rest. */
    fun route(path: String, handler: (Call) -> Unit) {
        routes[path] = handler
    }

    fun start(): BackendServer {
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    class Call(val exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path: String = exchange.requestURI.path
        val body: ByteArray by lazy { exchange.requestBody.readBytes() }
        val text: String get() = String(body, Charsets.UTF_8)

        val query: Map<String, String> by lazy { form(exchange.requestURI.rawQuery) }

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        fun form(raw: String? = text): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { part ->
                val i = part.indexOf('=')
                if (i < 0) URLDecoder.decode(part, "UTF-8") to ""
                else URLDecoder.decode(part.substring(0, i), "UTF-8") to URLDecoder.decode(part.substring(i + 1), "UTF-8")
            }

        fun respond(code: Int, text: String, type: String = "application/json; charset=utf-8", headers: Map<String, String> = emptyMap()) =
            respond(code, text.toByteArray(Charsets.UTF_8), type, headers)

        fun respond(code: Int, bytes: ByteArray, type: String, headers: Map<String, String> = emptyMap()) {
            exchange.responseHeaders.add("Content-Type", type)
            headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            if (method == "HEAD" || bytes.isEmpty()) {
                exchange.sendResponseHeaders(code, -1)
            } else {
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }
}
