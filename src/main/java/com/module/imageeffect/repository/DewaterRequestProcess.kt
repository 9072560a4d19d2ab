/*
 * Runs a watermark-removal job against a backend over HttpURLConnection. It uploads an original
 * image and a mask image as multipart posts, submits a removal task with both returned URLs, then
 * polls until the task succeeds, fails or is cancelled. Every request is signed: its parameters
 * are sorted, joined as key=value pairs, given a fixed suffix and passed to ProjectUtil.getMD5.
 * The original must be uploaded first, because a finished mask upload at once submits the task
 * using both mstrOriginImgUrl and mstrMaskImgUrl. Callbacks are only delivered while the caller's
 * request id is in mMapTaskState, so removing it cancels further reports and stops polling.
 */
package com.module.imageeffect.repository

import android.text.TextUtils
import android.util.Log
import com.bravotra.domain.BackendHost
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.FileUploadCallback
import com.module.imageeffect.util.ProjectUtil
import com.module.imageeffect.util.ThreadPoolManager
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import java.util.UUID
import kotlin.random.Random
import org.json.JSONObject

/**
 * The constructor values go into every request's deviceid, productinfo and timestamp fields;
 * mTimeDiff is added, in seconds, to the local clock.
 */
class DewaterRequestProcess(
    strDeviceId: String,
    mTimeDiff: Long,
    strProductinfo: String
) : BaseRepository(Const.url) {


    private val TAG = "Dewartermark_Process"
    /**
     * Milliseconds, used as both the connect and the read timeout on every connection, so one call
     * can wait 10 s to connect and then 10 s between reads.
     */
    private val TIME_OUT = 10000
    private val CHARSET = "utf-8"
    /**
     * PREFIX and LINE_END build the multipart delimiters: each part opens with "--", the boundary
     * and CRLF, and the body closes with "--", the boundary, "--" and CRLF.
     */
    private val PREFIX = "--"
    private val LINE_END = "\r\n"
    /**
     * printLog writes to Logcat only while this is true.
     */
    private var mIsDebug = true
    private var mDeviceId = ""//设备id
    private var mProductinfo = ""
    /**
     * Server clock offset in seconds; a timestamp is local epoch seconds plus this, e.g. 1000 +
     * (-3) gives "997".
     */
    private var mTimeDiff = 0L //服务端时间误差

    /**
     * Set by a successful original upload and sent by sendDewaterMarkRequest as image_url;
     * mstrMaskImgUrl is set the same way and sent as mask_url.
     */
    var mstrOriginImgUrl = ""
    var mstrMaskImgUrl = ""

    private val mMapTaskState = HashMap<String, Boolean>()

    init {
        mDeviceId = strDeviceId
        // this. is required because the constructor parameter of the same name shadows the
        // property.
        this.mTimeDiff = mTimeDiff
        mProductinfo = strProductinfo
    }

    /**
     * 轮询获取去水印结果
     */
    private fun queryDewaterMarkResult(strTaskId: String, callback: DewaterMarkRequestCallback, reqTaskId: String) {
        printLog("开始轮询去水印结果")
        try {
            var waitDewaterMarkState = true //是否还没有去水印完成 true 还没有完成 false 完成了（完成包括成功失败）
            // Progress starts at 71 to 74, since the upper bound of nextInt is exclusive, and
            // grows by 5 to 9 after each 2.5 s wait: e.g. 72, 79, 85, 94; a later step to 101 is
            // not reported.
            var process = Random.nextInt(1, 5) + 70//轮询进度的基础值，每次轮询（间隔2.5s）再随机增加5-10%
            // The timestamp and signature are computed once, here, and reused unchanged for every
            // poll in the loop below.
            val timeStamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString() + ""
            // The TreeMap sorts keys ascending, so the signed string reads
            // deviceid=..&productinfo=..&task_id=..&timestamp=.. plus the fixed suffix; the JSON
            // body carries the same values and datasign.
            val mapTemp = TreeMap<String, String>(Comparator { o1, o2 -> o1!!.compareTo(o2!!) })
            mapTemp["deviceid"] = mDeviceId
            mapTemp["timestamp"] = timeStamp
            mapTemp["productinfo"] = mProductinfo
            mapTemp["task_id"] = strTaskId

            var strParamTemp = ""
            val it = mapTemp.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val key = entry.key
                val value = entry.value
                strParamTemp += "$key=$value&"
            }
            // Drops the trailing "&", which is always present because the map always has four
            // entries.
            strParamTemp = strParamTemp.substring(0, strParamTemp.length - 1)
            strParamTemp = strParamTemp + "YOUR_SIGN_SALT"

            val datasign = ProjectUtil.getMD5(strParamTemp)

            val jsonObject = JSONObject()
            jsonObject.put("deviceid", mDeviceId)
            jsonObject.put("timestamp", timeStamp)
            jsonObject.put("productinfo", mProductinfo)
            jsonObject.put("datasign", datasign)
            jsonObject.put("task_id", strTaskId)

            val url = URL(BackendHost.url(Const.DEWATERMARK_TASKIDURL))
            val content = jsonObject.toString()

            // The loop ends when a terminal reply clears the flag or the request id is removed. A
            // 10000 reply without a URL only removes the id, and that ends the loop through the
            // second condition.
            while (waitDewaterMarkState && getReqTaskIdState(reqTaskId)) {
                // Each poll opens a new connection and posts the same JSON body.
                val httpURLConnection = url.openConnection() as HttpURLConnection
                httpURLConnection.readTimeout = TIME_OUT                 // 设置不超过10秒钟
                httpURLConnection.connectTimeout = TIME_OUT
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.setRequestProperty("Charset", CHARSET)
                httpURLConnection.setRequestProperty("connection", "keep-alive")
                httpURLConnection.setRequestProperty(
                    "Content-Type",
                    "application/json"
                )
                httpURLConnection.doInput = true
                httpURLConnection.doOutput = true
                httpURLConnection.useCaches = false
                val urlOS = httpURLConnection.outputStream
                val dos = DataOutputStream(urlOS)
                dos.writeBytes(content)
                dos.flush()
                dos.close()
                Log.d("OKHTTP", "url = $url")
                Log.d("OKHTTP", "content = $content")
                val responseOS = httpURLConnection.inputStream

                val isr = InputStreamReader(responseOS)
                val reader = BufferedReader(isr)
                var line: String? = null
                var result = ""
                while (reader.readLine().also { line = it } != null) {
                    // trimIndent drops the blank first and last lines and the shared indentation,
                    // so each response line is appended with its leading spaces removed and no
                    // separator between lines.
                    result += "\n                    $line\n                    ".trimIndent()
                }
                isr.close()
                httpURLConnection.disconnect()
                // Checked again after the blocking call, so a request cancelled while it was in
                // flight gets no callback.
                if (getReqTaskIdState(reqTaskId)) {//防止因为人为取消图文所带来的数据请求错误
                    val resultObject = JSONObject(result)

                    printLog("轮询返回json = $result")

                    // 10000 is the final answer; it counts as success only if video_url is
                    // present, non-empty and not the literal text "null".
                    if (resultObject.get("code") == 10000) {
                        var video_url = ""
                        // Tests the raw text first, because getString would throw when the key is
                        // absent.
                        if (result.contains("video_url")) {
                            video_url = resultObject.getString("video_url")
                        }
                        if (!TextUtils.isEmpty(video_url) && video_url != "null") {
                            removeFinishedReqTaskId(reqTaskId)
                            // Polling only reports values below 100, so 100 is sent here before
                            // the success callback.
                            callback.onProgress(100)//成功后显示1OO% 防止出现99
                            callback.onDewaterMarkSucceed(video_url)
                            waitDewaterMarkState = false
                        } else {
                            removeFinishedReqTaskId(reqTaskId)
                            callback.onDewaterMarkFailure(10000, "返回地址为空")
                        }
                        printLog("轮询返回的图片url = $video_url")
                    } else if (resultObject.get("code") == 100602) {//轮询状态码
                        Thread.sleep(2500)
                        process += Random.nextInt(5, 10)

                        if (process < 100 && getReqTaskIdState(reqTaskId)) {
                            callback.onProgress(process)
                        }
                    } else {//服务器错误
                        // Any other code passes the server's code and message to the caller and
                        // ends polling.
                        removeFinishedReqTaskId(reqTaskId)
                        val code = resultObject.getInt("code")
                        val message = resultObject.getString("message")
                        callback.onDewaterMarkFailure(code, message)
                        waitDewaterMarkState = false
                        printLog("轮询异常 服务器返回 code = ${resultObject.getInt("code")} 消息内容 = ${resultObject.getString(
                            "message"
                        )}")
                    }
                }
            }
        } catch (e: Exception) {
            // Network, timeout and JSON errors all end up here and are reported as -1000, but only
            // if the request is still active.
            if (getReqTaskIdState(reqTaskId)) {//防止因为人为取消图文所带来的数据请求错误
                removeFinishedReqTaskId(reqTaskId)
                callback.onDewaterMarkFailure(-1000, "未知错误")
                printLog("轮询异常 错误内容 = ${e.message}")
            }
        }
    }

    /**
     * 开始去水印请求
     */
    fun sendDewaterMarkRequest(callback: DewaterMarkRequestCallback, reqTaskId: String) {
        // Runs on the calling thread and, when the task is accepted, continues into
        // queryDewaterMarkResult, so it blocks until the job ends; when a mask upload triggers it,
        // it runs on the pool thread.
        printLog("开始提交去水印任务请求")
        try {
            var timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString() + ""
            val mapTemp = TreeMap<String, String>(Comparator { o1, o2 -> o1!!.compareTo(o2!!) })
            mapTemp["deviceid"] = mDeviceId
            mapTemp["timestamp"] = timestamp
            mapTemp["productinfo"] = mProductinfo
            mapTemp["image_url"] = mstrOriginImgUrl
            mapTemp["mask_url"] = mstrMaskImgUrl
            // Each optional user field is signed and sent only when non-empty, so the signed and
            // the sent fields always match. Sorted key order is account, deviceid, image_url,
            // mask_url, productinfo, timestamp, user_id, usertoken, because '_' sorts before 't'.
            if (Const.userId.isNotEmpty()) {
                mapTemp["user_id"] = Const.userId
            }
            if (Const.userToken.isNotEmpty()) {
                mapTemp["usertoken"] = Const.userToken
            }
            if (Const.userName.isNotEmpty()) {
                mapTemp["account"] = Const.userName
            }
            var strParamTemp = ""
            val it = mapTemp.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                val key = entry.key
                val value = entry.value
                strParamTemp += "$key=$value&"
            }
            strParamTemp = strParamTemp.substring(0, strParamTemp.length - 1)
            strParamTemp = strParamTemp + "YOUR_SIGN_SALT"
            val datasign = ProjectUtil.getMD5(strParamTemp)
            val jsonObject = JSONObject()
            jsonObject.put("deviceid", mDeviceId)
            jsonObject.put("timestamp", timestamp)
            jsonObject.put("productinfo", mProductinfo)
            if (Const.userId.isNotEmpty()) {
                jsonObject.put("user_id", Const.userId)
            }
            if (Const.userToken.isNotEmpty()) {
                jsonObject.put("usertoken", Const.userToken)
            }
            if (Const.userName.isNotEmpty()) {
                jsonObject.put("account", Const.userName)
            }
            jsonObject.put("image_url", mstrOriginImgUrl)
            jsonObject.put("mask_url", mstrMaskImgUrl)
            jsonObject.put("datasign", datasign)

            val url = URL(BackendHost.url(Const.DEWATERMARK_URL))
            val content = jsonObject.toString()
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.readTimeout = TIME_OUT                 // 设置不超过10秒钟
            httpURLConnection.connectTimeout = TIME_OUT
            httpURLConnection.requestMethod = "POST"
            httpURLConnection.setRequestProperty("Charset", CHARSET)
            httpURLConnection.setRequestProperty("connection", "keep-alive")
            httpURLConnection.setRequestProperty(
                "Content-Type",
                "application/json"
            )
            httpURLConnection.doInput = true
            httpURLConnection.doOutput = true
            httpURLConnection.useCaches = false

            val urlOS = httpURLConnection.outputStream
            val dos = DataOutputStream(urlOS)
            dos.writeBytes(content)

            dos.flush()
            dos.close()

            Log.d("OKHTTP", "url = $url")
            val responseOS = httpURLConnection.inputStream

            val isr = InputStreamReader(responseOS)
            val reader = BufferedReader(isr)
            var line: String? = null
            var result = ""
            while (reader.readLine().also { line = it } != null) {
                result += "\n                $line\n                ".trimIndent()
            }
            isr.close()
            httpURLConnection.disconnect()
            // A request cancelled during the call gets no callback and is not polled.
            if (getReqTaskIdState(reqTaskId)) {//防止因为人为取消图文所带来的数据请求错误
                Log.d("result", "resulit = $result")
                val resultObject = JSONObject(result)
                if (resultObject.get("code") == 10000) {
                    // The server's task_id is what gets polled; reqTaskId only controls whether
                    // callbacks are still delivered.
                    val taskId = resultObject.getString("task_id")
                    // A value from 51 to 69, since the upper bound is exclusive.
                    val value = Random.nextInt(51, 70)//开始轮询之前把进度设置为51-70随机数

                    callback.onProgress(value)
                    queryDewaterMarkResult(taskId, callback, reqTaskId)
                } else {
                    // Rejection removes the id, so later steps for this request stay silent.
                    removeFinishedReqTaskId(reqTaskId)
                    val code = resultObject.getInt("code")
                    val message = resultObject.getString("message")

                    callback.onDewaterMarkFailure(code, message)
                    printLog("提交去水印任务请求异常 服务器返回 code = ${resultObject.getInt("code")} 消息内容 = ${resultObject.getString(
                        "message"
                    )}")
                }
            }
        } catch (e: Exception) {
            if (getReqTaskIdState(reqTaskId)) {//防止因为人为取消图文所带来的数据请求错误
                removeFinishedReqTaskId(reqTaskId)
                callback.onDewaterMarkFailure(-1000, "未知错误")
                printLog("提交去水印任务请求异常 异常内容 = ${e.message}")
            }
        }
    }

    /**
     * Reads the whole file into memory to hash it and builds the signed parameters on the calling
     * thread; the multipart post then runs on ThreadPoolManager, and all callbacks arrive on that
     * pool thread. A read or digest error is thrown to the caller, not reported through the
     * callback.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sendUpLoadImgRequest(imgFile: File, callback: DewaterMarkRequestCallback, isOrigin: Boolean, taskId: String = "") {
        printLog("准备上传" + (if (isOrigin) "原图" else "mask图"))
        val timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString() + ""
        // The available() count sets the buffer size and is sent as chunksize; the file always
        // goes as one chunk, index 0 of a count of 1.
        val fis = FileInputStream(imgFile)
        val bos = ByteArrayOutputStream()
        val size = fis.available()
        val buffer = ByteArray(size)
        val len = fis.read(buffer)
        bos.write(buffer, 0, len)
        val digest = MessageDigest.getInstance("MD5")
        digest.update(buffer)
        // BigInteger(1, ...) treats the digest as positive, and toString(16) leaves out leading
        // zero digits: a digest whose first byte is 0x0a yields 31 hex characters before fillMD5
        // is applied.
        val md5 = BigInteger(1, digest.digest()).toString(16)
        val filemd5 = ProjectUtil.fillMD5(md5)

        fis.close()
        bos.close()

        // paramMap is what gets sent. mapTemp holds the same seven values only to build the sorted
        // signature, and only paramMap receives datasign.
        var paramMap = HashMap<String, String>()

        paramMap["deviceid"] = mDeviceId
        paramMap["timestamp"] = timestamp
        paramMap["productinfo"] = mProductinfo
        paramMap["filemd5"] = filemd5
        paramMap["chunksize"] = "" + size
        paramMap["chunkindex"] = "0"
        paramMap["chunkcount"] = "1"

        // Sorted signing order: chunkcount, chunkindex, chunksize, deviceid, filemd5, productinfo,
        // timestamp.
        val mapTemp = TreeMap<String, String>(Comparator { o1, o2 -> o1!!.compareTo(o2!!) })
        mapTemp["deviceid"] = mDeviceId
        mapTemp["timestamp"] = timestamp
        mapTemp["productinfo"] = mProductinfo
        mapTemp["filemd5"] = filemd5
        mapTemp["chunksize"] = "" + size
        mapTemp["chunkindex"] = "0"
        mapTemp["chunkcount"] = "1"

        var strParamTemp = ""
        val it = mapTemp.iterator()
        while (it.hasNext()) {
            val entry = it.next() as Map.Entry<*, *>
            val key = entry.key
            val value = entry.value
            strParamTemp += "$key=$value&"
        }
        strParamTemp = strParamTemp.substring(0, strParamTemp.length - 1)
        strParamTemp = strParamTemp + "YOUR_SIGN_SALT"

        val datasign = ProjectUtil.getMD5(strParamTemp)
        paramMap["datasign"] = datasign

        // Registers the id before the upload is queued, so it is active when the pool thread
        // reports. An empty taskId is not registered, and getReqTaskIdState returns false for it.
        if (!TextUtils.isEmpty(taskId)) {
            addRequestTaskId(taskId)
        }

        ThreadPoolManager.getSingleInstance().execute {
            upload(imgFile, paramMap, object : FileUploadCallback {
                // Byte-level progress is dropped; the caller sees only the fixed random steps
                // below.
                override fun onProgress(transferred: Long, progress: Double) {

                }

                override fun onFinish(resultUrl: String) {
                    if (getReqTaskIdState(taskId)) {
                        // Mask branch: reports 20 to 49, stores the URL, then submits the task on
                        // this same pool thread, using mstrOriginImgUrl from the earlier original
                        // upload.
                        if (!isOrigin) {
                            printLog("mask图片上传成功！")
                            val value = Random.nextInt(20, 50)
                            callback.onProgress(value)
                            callback.onUpLoadedMaskImg(resultUrl)
                            mstrMaskImgUrl = resultUrl

                            sendDewaterMarkRequest(callback, taskId)
                        } else {
                            printLog("原图上传成功")
                            val value = Random.nextInt(1, 10)
                            callback.onProgress(value)
                            callback.onUpLoadedOriginImg(resultUrl)
                            mstrOriginImgUrl = resultUrl
                        }
                    }

                }

                // A failed upload removes the id, so any later steps for this request are
                // silenced.
                override fun onFailure(code: Int, strMsg: String) {
                    if (getReqTaskIdState(taskId)) {//防止因为人为取消图文所带来的数据请求错误
                        removeFinishedReqTaskId(taskId)
                        callback.onUpLoadFileFailure(isOrigin, code, strMsg)
                        printLog((if (isOrigin) "原图" else "mask图") + "上传失败")
                    }
                }

            })
        }
    }

    /**
     * Posts one multipart/form-data body holding one text part per parameter and then the file.
     * Every outcome, including a server error code, done not equal to 1 and any exception, is
     * reported through the callback.
     */
    private fun upload(
        file: File?,
        paramMap: Map<String, String>?,
        callback: FileUploadCallback
    ) {
        // A new UUID per call serves as the boundary in the Content-Type header and in every
        // delimiter.
        val BOUNDARY = UUID.randomUUID().toString()
        try {
            val url = URL(BackendHost.url(Const.url + "/api/v4/sub/chunk-upload/ae-image"))
            val httpURLConnection = url.openConnection() as HttpURLConnection
            httpURLConnection.readTimeout = TIME_OUT                 // 设置不超过10秒钟
            httpURLConnection.connectTimeout = TIME_OUT
            httpURLConnection.requestMethod = "POST"
            httpURLConnection.setRequestProperty("Charset", CHARSET)
            httpURLConnection.setRequestProperty("connection", "keep-alive")
            httpURLConnection.setRequestProperty(
                "Content-Type",
                "multipart/form-data;boundary=$BOUNDARY"
            )
            httpURLConnection.doInput = true
            httpURLConnection.doOutput = true
            httpURLConnection.useCaches = false
            if (file != null) {
                /**
                 * 文本类型的参数部分
                 */
                val outputStream = DataOutputStream(httpURLConnection.outputStream)

                val sb = StringBuffer()
                // The body begins with a CRLF; each text part is a delimiter, three headers, a
                // blank line, the value and a CRLF.
                sb.append(LINE_END)
                if (paramMap != null) {
                    val it = paramMap.entries.iterator()
                    while (it.hasNext()) {
                        val entry = it.next()
                        val key = entry.key
                        val value = entry.value
                        sb.append(PREFIX)
                        sb.append(BOUNDARY)
                        sb.append(LINE_END)
                        sb.append("Content-Disposition: form-data; name=\"" + key + "\"" + LINE_END)
                        sb.append("Content-Type: text/plain; charset=" + CHARSET + LINE_END)
                        sb.append("Content-Transfer-Encoding: 8bit" + LINE_END)
                        sb.append(LINE_END)
                        sb.append(value)
                        sb.append(LINE_END)
                    }
                }
                sb.append(PREFIX)
                sb.append(BOUNDARY)
                sb.append(LINE_END)
                sb.append(
                    "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.name + "\"" + LINE_END
                )
                sb.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END)
                sb.append(LINE_END)
                // The part headers are written as UTF-8 before the raw file bytes are streamed.
                outputStream.write(sb.toString().toByteArray(Charsets.UTF_8))

                /**
                 * 文本内容的文件部分
                 */
                val `is` = FileInputStream(file)
                val bytes = ByteArray(1024)
                var len = 0
                var total: Long = 0
                val fileLength = file.length()
                Log.i("FileUpload", "total=$fileLength")
                // Streams in 1 KB reads; progress is bytes sent over file length, e.g. 3072 of
                // 4096 gives 0.75.
                while (`is`.read(bytes).also { len = it } != -1) {
                    total += len.toLong()
                    outputStream.write(bytes, 0, len)
                    callback.onProgress(total, total * 1.0 / fileLength)
                }
                `is`.close()
                // A CRLF ends the file data, followed by the closing delimiter with its trailing
                // "--".
                outputStream.write(
                    LINE_END.toByteArray(Charsets.UTF_8),
                    0,
                    LINE_END.toByteArray(Charsets.UTF_8).size
                )
                /**
                 * 请求结束标志
                 */
                val temp = (PREFIX + BOUNDARY + PREFIX + LINE_END).toByteArray(
                    Charsets.UTF_8
                )
                outputStream.write(temp, 0, temp.size)

                outputStream.flush()
                // Reading responseCode sends the body and waits for the status; the value is
                // discarded. An error status of 400 or above makes inputStream throw, which ends
                // in the catch with -1000.
                httpURLConnection.responseCode
                // sb is reused to collect the response, with lines joined without separators.
                sb.setLength(0)
                val reader = BufferedReader(
                    InputStreamReader(
                        httpURLConnection.inputStream
                    )
                )
                run {
                    var line: String? = null
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                }
                val result = sb.toString()
                Log.d(TAG, result)
                val resultObject = JSONObject(result)
                // The server URL is passed on only when code is 10000 and done is 1; code 10000
                // without done 1 reports -1001.
                if (resultObject.get("code") == 10000) {
                    if (resultObject.get("done") == 1) {
                        val strResultUrl = resultObject.getString("url")
                        callback.onFinish(strResultUrl)
                    } else {
                        callback.onFailure(-1001, "服务器异常")
                    }
                } else {
                    val code = resultObject.getInt("code")
                    val message = resultObject.getString("message")
                    callback.onFailure(code, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message
            // An exception without a message is reported with an empty string.
            callback.onFailure(-1000, message ?: "")
        }
    }

    /**
     * addRequestTaskId, getReqTaskIdState and removeFinishedReqTaskId all lock this instance, so
     * the pool thread and the caller see the same map.
     */
    @Synchronized
    fun addRequestTaskId(strTaskId: String) {
        mMapTaskState.put(strTaskId, true)
    }

    @Synchronized
    fun getReqTaskIdState(strTaskId: String): Boolean {
        // An unknown id returns false, so requests that were never registered or were already
        // removed count as cancelled.
        return mMapTaskState[strTaskId] ?: false
    }

    /**
     * Logs under TAG when mIsDebug is true.
     */
    fun printLog(strLog: String) {
        if (mIsDebug) {
            Log.d(TAG, strLog)
        }
    }

    @Synchronized
    fun removeFinishedReqTaskId(strTaskId: String) {
        mMapTaskState.remove(strTaskId)
    }
}
