package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

/**
 * Stand-in for the effects backend of com.module.imageeffect (and the task service and the
 * translation server it calls), which can't be had. Uploaded files are kept and served back under
 * /effects/files/; a task or effect answers with a result made from its input: the uploaded
 * picture with its colours inverted, an uploaded file as it is, or a plain picture of the asked
 * width×height whose colour follows the prompt. It renders no AI and checks no datasign (the
 * secrets are placeholders). Tasks are pending on their first poll (or first pendingPolls) and done
 * on the next.
 */
class EffectsApi(private val server: BackendServer) {

    class Part(val filename: String?, val bytes: ByteArray) {
        val text get() = String(bytes, Charsets.UTF_8)
    }

    /** A task: its result file, or null when it failed, and how often it was polled. */
    class Task(val result: String?, var polls: Int = 0)

    val files = ConcurrentHashMap<String, ByteArray>()
    private val chunks = ConcurrentHashMap<String, Array<ByteArray?>>()
    private val tasks = ConcurrentHashMap<String, Task>()
    private val ids = AtomicInteger()

    /** How many of the next server-time requests fail (a test sets it), and how many came. */
    @Volatile var timeFailures = 0
    val timeRequests = AtomicInteger()

    /** How many polls a task stays pending for (a test raises it). */
    @Volatile var pendingPolls = 1

    /** The fields of the last task or effect request, JSON-in-string fields opened. */
    @Volatile var lastFields: Map<String, String> = emptyMap()

    init {
        mapOf<String, (BackendServer.Call) -> Unit>(
            "/api/v4/getutctime" to ::time,
            "/api/v4/sub/chunk-upload/*" to ::upload,
            "/api/v4/sub/ae-task/result" to ::poll,
            "/api/v4/sub/ae-task/*" to { call -> submit(call, fields(json(call.text))) },
            "/api/v4/sub/upload/image/*" to ::effect,
            "/api/v4/sub/image/enhance/*" to ::effect,
            "/api/v4/sub/ai-draw/category" to ::aiDraw,
            "/api/v4/sub/material/*" to ::material,
            "/api/v1/task/receivecmd" to ::command,
            "/api/trans/vip/translate" to ::translate,
            "/android_cloud_json/*" to ::cloud,
            "/effects/files/*" to { call ->
                val bytes = files[call.path.substringAfterLast('/')]
                if (bytes == null) call.respond(404, "") else call.respond(200, bytes, type(call.path))
            },
        ).forEach { (path, handler) -> server.route(path, handler) }
    }

    private fun time(call: BackendServer.Call) {
        timeRequests.incrementAndGet()
        if (timeFailures > 0) {
            timeFailures--
            call.respond(503, "")
        } else ok(call, "utctime" to System.currentTimeMillis() / 1000)
    }

    /** A chunk of a file; every reply carries the file's final URL. ae-image takes pictures only. */
    private fun upload(call: BackendServer.Call) {
        val parts = multipart(call)
        val file = parts["file"] ?: return answer(call, 100400, "没有文件")
        val index = parts["chunkindex"]?.text?.toIntOrNull() ?: 0
        val isPicture = ImageIO.getImageReaders(ImageIO.createImageInputStream(ByteArrayInputStream(file.bytes))).hasNext()
        if (call.path.endsWith("ae-image") && index == 0 && !isPicture) {
            return answer(call, 100401, "图片格式不支持")
        }
        val name = (parts["filemd5"]?.text ?: "f${ids.incrementAndGet()}") + "." + (file.filename ?: "").substringAfterLast('.', "bin")
        val got = chunks.getOrPut(name) { arrayOfNulls(parts["chunkcount"]?.text?.toIntOrNull() ?: 1) }
        val done = synchronized(got) {
            got[index] = file.bytes
            got.all { it != null }.also { if (it) files[name] = got.reduce { a, b -> a!! + b!! }!! }
        }
        ok(call, "url" to url(name), "done" to if (done) 1 else 0)
    }

    private fun submit(call: BackendServer.Call, fields: Map<String, String>) {
        val id = "task${ids.incrementAndGet()}"
        val result = result(fields)
        // A painting asked for a file list (out_filelist) answers with a JSON list of its pictures.
        tasks[id] = Task(if (result == null || fields["out_filelist"] != "true") result else store("json", Gson().toJson(mapOf(
            "code" to 10000, "message" to "", "nsfw" to false, "data" to List(fields["count"]?.toIntOrNull() ?: 1) { url(result) })).toByteArray()))
        ok(call, "task_id" to id)
    }

    private fun poll(call: BackendServer.Call) {
        val task = tasks[json(call.text).get("task_id")?.asString] ?: return answer(call, 100404, "任务不存在")
        val polls = synchronized(task) { task.polls++ }
        when {
            polls < pendingPolls -> ok(call, "code" to 100602)
            task.result == null -> answer(call, 100603, "任务失败")
            else -> ok(call, "video_url" to url(task.result), "cover_url" to url(task.result))
        }
    }

    /** Synchronous effects; the photo-repair async forms start a task instead. */
    private fun effect(call: BackendServer.Call) {
        val parts = multipart(call)
        val fields = if (parts.isEmpty() && call.header("Content-Type")?.startsWith("application/json") == true) fields(json(call.text)) else call.query
        val input = parts.values.firstOrNull { it.filename != null }?.bytes
            ?: fields["image_data"]?.let { Base64.getMimeDecoder().decode(it) } ?: call.body
        val picture = picture(input) ?: return answer(call, 100400, "图片格式错误")
        if (call.path.endsWith("/async")) return submit(call, mapOf("image_url" to url(store("jpg", input))))
        val result = png(invert(picture))
        if ("/upload/image/photo-" in call.path || "/enhance/" in call.path) ok(call, "image" to Base64.getEncoder().encodeToString(result))
        else ok(call, "image_url" to url(store("png", result)))
    }

    /** The AI-draw categories: those of the app part's models of the asked type. */
    private fun aiDraw(call: BackendServer.Call) {
        val type = json(call.text).get("type")?.asInt ?: 0
        ok(call, "data" to server.app.models().map { it.asJsonObject }.filter { it["type"].asInt == type && it["category_id"].asInt != 0 }
            .map { it["category_id"].asInt }.distinct().map { mapOf("id" to it, "name" to "category_$it") })
    }

    /** Material categories, and a page of the asked size for a category. */
    private fun material(call: BackendServer.Call) {
        val body = json(call.text)
        if (call.path.endsWith("category")) return ok(call, "data" to (1..3).map { mapOf("id" to it, "name" to "分类$it", "is_vip" to 0) })
        val category = body.get("category_id")?.asInt ?: 0
        val page = body.get("page")?.asInt ?: 1
        ok(call, "data" to (1..(body.get("size")?.asInt ?: 10)).map {
            val id = category * 1000 + (page - 1) * 100 + it
            val at = server.url + "/effects/materials/"
            mapOf("id" to id, "name" to "素材$id", "cover" to "${at}cover$id.png", "template_id" to "$id", "image" to "${at}image$id.png",
                "preview" to "${at}preview$id.png", "video" to "${at}video$id.mp4", "is_vip" to 0, "category_id" to category, "last_updated" to 0)
        }, "page" to mapOf("current" to page, "count" to page, "more" to 0))
    }

    /** The task service: make starts a task from the pictures sent, quest reports it (status 2 done, -1 failed). */
    private fun command(call: BackendServer.Call) {
        val body = json(call.text)
        val param = body.getAsJsonObject("param")
        if (body.get("cmd")?.asString == "make") {
            val id = "task${ids.incrementAndGet()}"
            tasks[id] = Task(result(fields(param)))
            return ok(call, "data" to mapOf("taskId" to id))
        }
        val id = param.get("taskId")?.asString
        val task = tasks[id] ?: return answer(call, 100404, "任务不存在")
        val polls = synchronized(task) { task.polls++ }
        val data = mutableMapOf<String, Any>("taskId" to id!!, "status" to if (polls == 0) 1 else if (task.result == null) -1 else 2)
        if (polls > 0 && task.result != null) data += listOf("videoUrl", "fileUrl", "coverUrl").map { it to url(task.result) }
        ok(call, "data" to data)
    }

    /** The translation server: marks the text with the language pair it was asked for. */
    private fun translate(call: BackendServer.Call) {
        val form = call.form()
        val q = form["q"] ?: ""
        call.respond(200, Gson().toJson(mapOf("from" to form["from"], "to" to form["to"],
            "trans_result" to q.lines().map { mapOf("src" to it, "dst" to "[${form["to"]}] $it") })))
    }

    /** Cloud template counts (tempnums.json) of the folder asked for, from the data file beside this one. */
    private fun cloud(call: BackendServer.Call) {
        val folder = call.path.substringBeforeLast('/').substringAfterLast('/')
        val counts = JsonParser.parseString(javaClass.getResource("tempnums.json")!!.readText()).asJsonObject[folder]?.asJsonObject
            ?: return call.respond(404, "")
        ok(call, *counts.entrySet().map { it.key to it.value }.toTypedArray(), "tempId" to folder,
            "tempUrl" to "${server.url}${call.path.substringBeforeLast('/')}/")
    }

    /**
     * The result of a task: the first uploaded picture it names, colours inverted, else the first
     * uploaded file as it is, else a plain picture; null (failed) when it names a file never uploaded.
     */
    private fun result(fields: Map<String, String>): String? {
        lastFields = fields
        val names = fields.values.flatMap { it.split(',') }.filter { FILES in it }.map { it.substringAfter(FILES).trim('"', ']', '}', ' ') }
        if (names.any { !files.containsKey(it) }) return null
        val picture = names.firstNotNullOfOrNull { picture(files[it]!!) }
        return when {
            picture != null -> store("png", png(invert(picture)))
            names.isNotEmpty() -> store(names[0].substringAfterLast('.'), files[names[0]]!!)
            else -> store("png", png(plain(fields)))
        }
    }

    /** A picture of the asked size (512×512 unless told) in a colour taken from the prompt's hash. */
    private fun plain(fields: Map<String, String>): BufferedImage {
        val width = fields["width"]?.toDouble()?.toInt() ?: 512
        val height = fields["height"]?.toDouble()?.toInt() ?: 512
        val prompt = listOf("prompt", "text", "input", "content").firstNotNullOfOrNull { fields[it] } ?: ""
        return BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
            setRGB(0, 0, width, height, IntArray(width * height) { prompt.hashCode() and 0xFFFFFF }, 0, width)
        }
    }

    private fun invert(picture: BufferedImage) = BufferedImage(picture.width, picture.height, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until width) for (y in 0 until height) setRGB(x, y, picture.getRGB(x, y).inv() and 0xFFFFFF)
    }

    private fun picture(bytes: ByteArray): BufferedImage? = try {
        ImageIO.read(ByteArrayInputStream(bytes))
    } catch (e: Exception) {
        null
    }

    private fun png(picture: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()

    private fun store(ext: String, bytes: ByteArray) = "result${ids.incrementAndGet()}.$ext".also { files[it] = bytes }

    private fun url(name: String) = server.url + FILES + name

    private fun type(path: String) = when (path.substringAfterLast('.')) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "json" -> "application/json"
        else -> "application/octet-stream"
    }

    private fun json(text: String): JsonObject = try {
        JsonParser.parseString(text).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }

    /** Every named value of a request, also those inside JSON-in-string fields such as param_extra. */
    private fun fields(element: JsonElement, key: String = "", into: MutableMap<String, String> = LinkedHashMap()): Map<String, String> {
        when {
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { fields(it.value, it.key, into) }
            element.isJsonArray -> into[key] = element.asJsonArray.joinToString(",") { if (it.isJsonPrimitive) it.asString else it.toString() }
            element.isJsonPrimitive -> {
                val text = element.asString
                val opened = (text.startsWith("{") || text.startsWith("[")) && runCatching { fields(JsonParser.parseString(text), key, into) }.isSuccess
                if (!opened) into.putIfAbsent(key, text)
            }
        }
        return into
    }

    private fun multipart(call: BackendServer.Call): Map<String, Part> {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return emptyMap()
        return String(call.body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.indexOf("\r\n\r\n")
            val name = Regex("\\bname=\"([^\"]*)\"").find(part.take(maxOf(head, 0)))?.groupValues?.get(1) ?: return@mapNotNull null
            name to Part(Regex("filename=\"([^\"]*)\"").find(part.take(head))?.groupValues?.get(1),
                part.substring(head + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun ok(call: BackendServer.Call, vararg fields: Pair<String, Any?>) =
        call.respond(200, Gson().toJson(mapOf("code" to 10000, "message" to "") + fields))

    private fun answer(call: BackendServer.Call, code: Int, message: String) = ok(call, "code" to code, "message" to message)

    companion object {
        const val FILES = "/effects/files/"
    }
}
