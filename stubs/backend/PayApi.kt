package backend

import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The pay part of the backend stand-in (remote.ApiService). PaySubscribeParm opens an order for a
 * VIP package and answers its paypack; paygoogleinner (one-time products) and paygooglesubscribe
 * (subscriptions) take the report of the store purchase for a paypack and make the reporting
 * account VIP for the package's term, in the users of AppApi. Requests are checked against their
 * datasign as AppApi checks them; no store receipt is verified.
 */
class PayApi(server: BackendServer, private val app: AppApi) {
    private val gson = Gson()

    /** An order for a package; reported once its purchase has been reported. */
    class Order(val packageId: Int, val price: Double) {
        @Volatile
        var reported = false
    }

    /** The orders by paypack. */
    val orders = ConcurrentHashMap<String, Order>()

    init {
        server.route("/api/v4/PaySubscribeParm") { call ->
            val params = app.signed(call) ?: return@route
            val packageId = params["packageid"]?.toString()?.toIntOrNull()
            if (packageId == null || packageId !in TERMS) {
                call.respond(200, answer(20001, "unknown package"))
                return@route
            }
            val paypack = "pay" + UUID.randomUUID().toString().replace("-", "")
            orders[paypack] = Order(packageId, params["orderprice"].toString().toDoubleOrNull() ?: 0.0)
            call.respond(200, answer(10000, "", mapOf("paypack" to paypack)))
        }
        server.route("/api/v4/paygoogleinner") { report(it) }
        server.route("/api/v4/paygooglesubscribe") { report(it) }
    }

    private fun report(call: BackendServer.Call) {
        val params = app.signed(call) ?: return
        val order = orders[params["productinfo"].toString()]
        val text = when {
            order == null -> answer(20002, "unknown order")
            params["applereceipt"]?.toString().isNullOrEmpty() -> answer(20003, "no receipt")
            // A second report of one order answers success and extends nothing.
            order.reported -> answer(10000, "")
            !grantVip(params["account"].toString(), TERMS.getValue(order.packageId)) -> answer(20004, "unknown account")
            else -> {
                order.reported = true
                answer(10000, "")
            }
        }
        call.respond(200, text)
    }

    /** Makes the user named account VIP for term seconds more, from now or from the end of a running term. */
    private fun grantVip(account: String, term: Long): Boolean = synchronized(app.users) {
        val entry = app.users.entries.find { it.value["username"] == account } ?: return false
        val now = System.currentTimeMillis() / 1000
        val running = ((entry.value["vip"] as List<*>).firstOrNull() as Map<*, *>?)?.get("auth_value") as Long?
        val vip = mapOf("id" to "1", "auth_type" to "1", "auth_value" to maxOf(now, running ?: 0L) + term)
        entry.setValue(entry.value + ("vip" to listOf(vip)))
        true
    }

    private fun answer(code: Int, message: String, fields: Map<String, Any> = emptyMap()): String =
        gson.toJson(mapOf("code" to code, "message" to message) + fields)

    companion object {
        /** The VIP term of each package in seconds: lifetime (712), yearly (713), weekly (714). */
        val TERMS = mapOf(712 to 100 * 365 * 86400L, 713 to 365 * 86400L, 714 to 7 * 86400L)
    }
}
