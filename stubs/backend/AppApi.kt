package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import javax.imageio.ImageIO

/**
 * The app's part of the backend stand-in (remote.ApiService): server time, the virtual account
 * register, the AI drawing models and the privacy policy page. The model list is the data file
 * models.json beside this one; the covers are drawn on request. Request bodies are checked against
 * their datasign the way the app signs them (ConvertObjectToMap); answers have the app's envelope,
 * code 10000 on success.
 */
class AppApi(server: BackendServer) {
    private val gson = Gson()

    /** The registered users by device id; a user's uid counts up from 100001. */
    val users = LinkedHashMap<String, Map<String, Any>>()

    /** How many times the model list was asked for. */
    @Volatile
    var templateCalls = 0

    init {
        server.route("/api/v4/getUTCTime") { it.respond(200, ok(mapOf("utctime" to System.currentTimeMillis() / 1000))) }
        server.route("/api/v4/virtualactregister") { call ->
            val params = signed(call) ?: return@route
            val deviceId = params["deviceid"].toString()
            val user = synchronized(users) {
                users.getOrPut(deviceId) {
                    val uid = (100001 + users.size).toString()
                    mapOf(
                        "uid" to uid, "usertoken" to md5("token$uid$deviceId"), "username" to "user$uid",
                        "nickname" to "BrainPix $uid", "createtime" to (System.currentTimeMillis() / 1000).toString(),
                        "accounttype" to "1", "vip" to emptyList<Any>()
                    )
                }
            }
            call.respond(200, ok(mapOf("userinfo" to user + ("nowtime" to System.currentTimeMillis() / 1000))))
        }
        // The effects module asks the same endpoint for a page of one category's templates, signed its own way.
        server.route("/api/v4/sub/ai-draw/template") { call ->
            val body = JsonParser.parseString(call.text).asJsonObject
            val category = body["category_id"]?.asInt
            if (category == null) signed(call) ?: return@route
            templateCalls++
            val base = "http://" + call.header("Host")
            val all = models().filter { category == null || it.asJsonObject["category_id"].asInt == category }
            val page = body["page"]?.asInt ?: 1
            val size = body["size"]?.asInt ?: all.size.coerceAtLeast(1)
            val models = all.drop((page - 1) * size).take(size)
            models.forEach { it.asJsonObject.addProperty("cover", base + it.asJsonObject["cover"].asString) }
            val count = (all.size + size - 1) / size
            call.respond(200, ok(mapOf("data" to models, "page" to mapOf("current" to page, "count" to count, "more" to if (page < count) 1 else 0))))
        }
        server.route("/privacy.html") {
            it.respond(200, "<html><body><h1>Privacy policy</h1><p>BrainPix keeps your account id and the pictures " +
                "you create on this device; prompts are sent to the server only to create the picture.</p></body></html>",
                "text/html; charset=utf-8")
        }
        // A model's cover: a plain picture in a colour of its own, a little taller for every third id.
        server.route("/covers/*") { call ->
            val id = call.path.substringAfterLast('/').substringBefore('.').toInt()
            val image = BufferedImage(240, 300 + id % 3 * 40, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply {
                color = Color.getHSBColor(id * 0.13f % 1f, 0.45f, 0.9f)
                fillRect(0, 0, image.width, image.height)
                dispose()
            }
            val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
            call.respond(200, png, "image/png")
        }
    }

    /** The data file's models. */
    fun models(): List<com.google.gson.JsonElement> = JsonParser.parseString(javaClass.getResource("models.json")!!.readText()).asJsonArray.toList()

    private fun ok(fields: Map<String, Any>): String = gson.toJson(mapOf("code" to 10000, "message" to "") + fields)

    /**
     * The request's fields when its datasign is the MD5 of "k1=v1&k2=v2…" over the other fields in
     * key order plus the salt; otherwise it answers code 10001 and gives null.
     */
    fun signed(call: BackendServer.Call): Map<String, Any?>? {
        val body = JsonParser.parseString(call.text).asJsonObject
        val fields = body.entrySet().filter { it.key != "datasign" }.sortedBy { it.key }
        val text = fields.joinToString("&") { (key, value) ->
            key + "=" + when {
                value.isJsonPrimitive && value.asJsonPrimitive.isNumber -> value.asBigDecimal.toBigInteger().toString()
                value.isJsonPrimitive -> value.asString
                else -> value.toString()
            }
        }
        if (body["datasign"]?.asString != md5(text + "SIGN_SALT_PLACEHOLDER")) {
            call.respond(200, gson.toJson(mapOf("code" to 10001, "message" to "datasign error")))
            return null
        }
        return fields.associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) }
    }

    private fun md5(text: String): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())))
}
