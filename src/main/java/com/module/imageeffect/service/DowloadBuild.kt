/*
 * Saves a Retrofit response body to storage and reports progress and the result through callbacks.
 * A caller builds a DowloadBuild through Context.dowload, sets setUri or setFileName and the
 * error, process and success handlers in the config block, then calls startDowload. The flow reads
 * the setUri and setFileName lambdas only when it is collected. It then copies the body in 8 KB
 * chunks, emitting DowloadProcess after each chunk and finally DowloadSuccess, or DowloadError if
 * anything throws. startDowload collects the flow on Main and passes each status to the matching
 * handler.
 */
package com.module.imageeffect.service

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import com.module.imageeffect.service.DowloadStatus.DowloadError
import com.module.imageeffect.service.DowloadStatus.DowloadProcess
import com.module.imageeffect.service.DowloadStatus.DowloadSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

//下载响应体
class DowloadBuild(context: Context, var response: Response<ResponseBody>) {

    /**
     * The default handlers do nothing, so any status without a handler is dropped.
     */
    internal var error: (Throwable)->Unit = {}
    internal var process: (currentLength:Long, length:Long, process: Float)->Unit = { _, _, _->}
    internal var success: (uri:Uri)->Unit = {}
    /**
     * A returned uri is used only if contentResolver can open an output stream on it; otherwise
     * the file path from setFileName is used.
     */
    var setUri: ()->Uri? = {null} //指定存储uri返回Uri
    var setFileName: ()->String? = {null} //指定存储文件名 setUri未提供生效

    //错误结果
    fun error(error: (t:Throwable) -> Unit) {this.error = error}

    //进度
    fun process(process: (currentLength:Long, length:Long, process: Float)->Unit) { this.process = process }

    //成功
    fun success(success: (uri:Uri) -> Unit) { this.success = success }

    //下载流
    var flow: Flow<DowloadStatus> = flow {
        try {
            //获取响应体
            val body = response.body()
            if (null == body) throw RuntimeException("Download error");
            //下载文件长度
            val length = body.contentLength()
            // This is the Content-Type rendered as text, and it is used only to look up a file
            // extension.
            val mimeType = "${body.contentType()}"
            //获取下载流
            val inputStream = body.byteStream()

            var uri: Uri? = null
            // Inside run, this is the Uri? from setUri, and uri is assigned only when opening it
            // gives a stream.
            var outputStream: OutputStream? = setUri().run {
                if (null != this) {
                    context.contentResolver.openOutputStream(this)?.also { uri = this }
                } else null
            }
            var file: File? = null
            if(null == outputStream) {
                var name = setFileName()
                if(null == name) {
                    // This is the default: the app's external Downloads directory plus the current
                    // millis, with the extension for the MIME type, such as jpg for image/jpeg.
                    name = "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)}"
                }
                //文件名没有后缀时按mimeType补上
                if(-1 == File(name).name.indexOf(".")) {
                    // The extension is added only when the file's own name has no dot; dots in its
                    // directory path don't count.
                    name = "%s.%s".format(name, MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType));
                }
                file = File(name)
                outputStream = FileOutputStream(file)
            }
            //下载进度
            var currentLenght = 0
            val buffSize = 1024 * 8
            val buff = ByteArray(buffSize)
            val intput = BufferedInputStream(inputStream, buffSize)
            var readLength = 0
            // read returns the byte count or -1 at the end; run stores the count in readLength and
            // passes it on to the -1 check.
            while (-1 != (intput.read(buff, 0, buffSize).run { readLength = this;this })) {
                outputStream.write(buff, 0, readLength);
                // For example, with a length of 16384, two full 8192-byte reads bring
                // currentLenght to 16384, and the emitted progress is 1.0.
                currentLenght += readLength
                //在没有内容长度和动态生成内容的情况下，这很容易偏离，但如果服务器发送内容长度头，这个算法在到达内容结束时倾向于接近1.0
                emit(DowloadProcess(currentLenght.toLong(), length, currentLenght.toFloat() / length))
            }
            // The buffered wrapper is closed before the raw stream it wraps.
            intput.close();// 关闭缓冲流。
            // 关闭流
            outputStream.close();
            inputStream.close()
            //最终结果
            uri.run {
                // uri is set only when setUri's uri was opened; otherwise file was always created above.
                if(null != this) emit(DowloadSuccess(this!!))
                else emit(DowloadSuccess(Uri.fromFile(file!!)))
            }
        } catch (e: Exception) {
            // Failures from the body, the stream opening or the copy loop all end the flow
            // normally, with a single DowloadError.
            emit(DowloadError(e))
        }
    }

    //开始下载
    suspend fun startDowload() {
        withContext(Dispatchers.Main) {
            // flowOn runs the body reads and file writes on IO, while this collect lambda, and so
            // every handler, runs on Main.
            flow.flowOn(Dispatchers.IO).collect {
                when(it) {
                    is DowloadError -> error.invoke(it.t)
                    is DowloadProcess -> process.invoke(it.currentLength, it.length, it.process)
                    is DowloadSuccess -> success.invoke(it.uri)
                }
            }
        }
    }
}

/**
 * 下载扩展方法
 */
suspend fun Context.dowload(response: Response<ResponseBody>,config: DowloadBuild.() -> Unit): DowloadBuild = DowloadBuild(this, response).apply { config.invoke(this) }

/**
 * This returns everything from the first dot onward, dot included; for "file.png" it gives ".png",
 * and it gives "" when there is no dot.
 */
fun getSuffix(url: String)= url.indexOf(".").run { if(-1 != this) url.substring(this) else "" }
