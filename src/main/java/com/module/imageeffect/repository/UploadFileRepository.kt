/*
 * Uploads files to the server's chunk-upload endpoints as signed multipart form bodies and reports
 * progress through RxJava observables. The constructor fixes the device id, clock offset and
 * product info that every body carries, and the Const user fields are added to a body only when
 * they are non-empty. uploadFile splits one file into 1 MiB chunks. It builds each chunk lazily
 * through buildChunkPart as Observable.range emits that chunk's index, posts it to the endpoint
 * chosen by FileType, and emits only the final progress item. uploadFiles builds one body per file
 * up front, then posts them all and emits a progress item for each successful response.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil
import java.io.File
import java.io.FileInputStream
import java.util.TreeMap
import kotlin.jvm.internal.Ref
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadFileRepository : BaseRepository {

    private var mDeviceId: String = ""
    /**
     * Offset in seconds added to local epoch seconds to form each request timestamp.
     */
    private var mTimeDiff: Long = 0
    private var mProductinfo: String = ""

    constructor(strDeviceId: String, mTimeDiff: Long, strProductinfo: String) : super(Const.url) {
        mDeviceId = strDeviceId
        this.mTimeDiff = mTimeDiff
        mProductinfo = strProductinfo
    }

    /**
     * Reads the next block from the shared stream into the shared buffer and wraps it, together
     * with the signed form fields, into one chunk body. Because the read happens here, chunk
     * chunkIndex holds the right bytes only if calls arrive in index order and exactly once each.
     * len.element keeps the byte count of that read, e.g. 524288 for the last chunk of a 1.5 MiB
     * file.
     */
    private fun buildChunkPart(
        len: Ref.IntRef,
        fileInputStream: FileInputStream,
        buffer: ByteArray,
        timestamp: String,
        filemd5: String,
        chunkSize: Int,
        chunkCount: Int,
        file: File,
        chunkIndex: Int
    ): MultipartBody {
        len.element = fileInputStream.read(buffer)
        val builder = MultipartBody.Builder().apply {
            addFormDataPart("deviceid", mDeviceId)
            addFormDataPart("timestamp", timestamp)
            addFormDataPart("productinfo", mProductinfo)
            addFormDataPart("filemd5", filemd5)
            addFormDataPart("chunksize", chunkSize.toString())
            addFormDataPart("chunkindex", chunkIndex.toString())
            addFormDataPart("chunkcount", chunkCount.toString())

            if (Const.userId.isNotEmpty())
                addFormDataPart("user_id", Const.userId)
            if (Const.userToken.isNotEmpty())
                addFormDataPart("usertoken", Const.userToken)
            if (Const.userName.isNotEmpty())
                addFormDataPart("account", Const.userName)

            //签名: 参数按键名排序后拼接, 末尾加上签名密钥再取MD5
            val parames = TreeMap<String, String>(kotlin.Comparator { s, t1 -> s.compareTo(t1) })
            parames.put("deviceid", mDeviceId)
            parames.put("timestamp", timestamp)
            parames.put("productinfo", mProductinfo)
            parames.put("filemd5", filemd5)
            parames.put("chunksize", chunkSize.toString())
            parames.put("chunkindex", chunkIndex.toString())
            parames.put("chunkcount", chunkCount.toString())

            if (Const.userId.isNotEmpty())
                parames.put("user_id", Const.userId)
            if (Const.userToken.isNotEmpty())
                parames.put("usertoken", Const.userToken)
            if (Const.userName.isNotEmpty())
                parames.put("account", Const.userName)

            var signParams = ""
            // TreeMap iterates keys in String.compareTo order, so the joined string does not
            // depend on the order of the puts above: account, chunkcount, chunkindex, chunksize,
            // deviceid and so on.
            for ((key, value) in parames) {
                signParams += "$key=$value&"
            }
            // Drops the trailing '&' left by the loop; the map always holds the seven fixed keys,
            // so the string is never empty here.
            signParams = signParams.substring(0, signParams.lastIndex)
            signParams += "YOUR_UPLOAD_SIGN_KEY"
            // The form fields and the signed map are kept in step by hand, so a field added to one
            // block and not the other changes what the signature covers.
            addFormDataPart("datasign", ProjectUtil.getMD5(signParams))
            // Only the first len.element bytes of the buffer go into the part, so a short last
            // read gives a smaller file part.
            val body = RequestBody.create(null, buffer, 0, len.element)
            addFormDataPart("file", file.name, body)
            setType(MultipartBody.FORM)
        }.build()
        return builder
    }

    /**
     * Returns a cold observable, so no chunk is read or sent until it is subscribed. The stream is
     * opened before the try, so a missing file throws to the caller instead of yielding the ERROR
     * item.
     */
    public fun uploadFile(file: File, type: FileType): Observable<UploadFileProgressInfo> {

        val fileInputStream = FileInputStream(file)

        var mObservable: Observable<UploadFileProgressInfo>
        try {
            // Computed once, so all chunks share the same timestamp and their signatures differ
            // only by chunkindex.
            val timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
            // 每个分片 1MB
            val chunkcount = Math.ceil(file.length().toDouble() / 1048576.toDouble()).toInt()

            val buffer = ByteArray(1048576)
            val len = Ref.IntRef()
            // Counts successful responses across chunks. The filter below passes only the item
            // where this count reaches chunkcount, so on success a subscriber sees a single item.
            val index = Ref.IntRef()
            val filemd5 = ProjectUtil.getMd5(file)
            // range emits 0 to chunkcount-1 in order, and each emitted index drives one sequential
            // read inside buildChunkPart.
            mObservable = Observable.range(0, chunkcount)
                .map {
                    buildChunkPart(
                        len,
                        fileInputStream,
                        buffer,
                        timestamp,
                        filemd5,
                        1048576,
                        chunkcount,
                        file,
                        it
                    )
                }
                .flatMap {
                    // Each FileType branch calls uploadImageFix with its own endpoint path; only
                    // the path differs.
                    when (type) {
                        FileType.Photo -> {//图片
                            retrofit.create(ApiService::class.java).uploadImageFix(
                                "/api/v4/sub/chunk-upload/ae-image",
                                it
                            )
                        }
                        FileType.MP3 -> {//原音
                            retrofit.create(ApiService::class.java).uploadImageFix(
                                "/api/v4/sub/chunk-upload/ae-audio",
                                it
                            )
                        }

                        FileType.MP4 -> {//视频
                            retrofit.create(ApiService::class.java).uploadImageFix(
                                "/api/v4/sub/chunk-upload/ae-video",
                                it
                            )
                        }

                        FileType.TXT -> {//云端文件
                            retrofit.create(ApiService::class.java).uploadImageFix(
                                "/api/v4/sub/chunk-upload/ae-file",
                                it
                            )
                        }
                    }
                }.map {
                    if (it.isSuccess) {
                        // Integer division: with 3 chunks the progress runs 33, 66, then 100.
                        val num = ++index.element * 100 / chunkcount
                        val state = if (index.element == chunkcount) {
                            ProcessState.UPLOAD_COMPLETE
                        } else {
                            ProcessState.UPLOADING
                        }
                        return@map UploadFileProgressInfo(
                            num,
                            index.element,
                            it.code,
                            it.message,
                            state,
                            it.url
                        )
                    } else {
                        // Throwing inside map ends the stream with onError, carrying the server
                        // message or the fallback text when that message is empty.
                        throw Exception(if (it.message.isNotEmpty()) it.message else "上传失败")
                    }
                }.filter { index.element == chunkcount }
                .map {
                    return@map it
                }.doFinally {
                    // Closes the stream on completion, error or disposal, as long as the
                    // observable was subscribed.
                    fileInputStream.close()
                }

        } catch (e: Exception) {
            // Only exceptions raised while setting up the observable, such as from getMd5, reach
            // here; failures during upload arrive through onError instead. The fallback item has
            // code -1 and state ERROR.
            fileInputStream.close()
            mObservable = Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.ERROR, ""))
        }

        return mObservable
    }

    /**
     * Builds one body per file before anything is sent, then posts them all. Each body holds that
     * file's first read of up to 1 MiB, labelled chunkindex 0 together with the file's full
     * chunkcount.
     */
    public fun uploadFiles(arrayList: List<File>, type: FileType): Observable<UploadFileProgressInfo> {

        //先组合RequestBody，再统一上传

        val list = ArrayList<MultipartBody>()
        for (file in arrayList) {
            var fileInputStream: FileInputStream
            try {
                fileInputStream = FileInputStream(file)
            } catch (e: Exception) {
                // A file that cannot be opened is skipped and is not counted in list.size.
                continue
            }

            try {
                // As in uploadFile, this is epoch seconds shifted by mTimeDiff, computed once for
                // each file.
                val timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
                val chunkcount = Math.ceil(file.length().toDouble() / 1048576.toDouble()).toInt()
                val buffer = ByteArray(1048576)
                val filemd5 = ProjectUtil.getMd5(file)
                val builder = MultipartBody.Builder().apply {
                    val len = fileInputStream.read(buffer)
                    addFormDataPart("deviceid", mDeviceId)
                    addFormDataPart("timestamp", timestamp)
                    addFormDataPart("productinfo", mProductinfo)
                    addFormDataPart("filemd5", filemd5)
                    addFormDataPart("chunksize", 1048576.toString())

                    addFormDataPart("chunkindex", 0.toString())
                    addFormDataPart("chunkcount", chunkcount.toString())

                    if (Const.userId.isNotEmpty())
                        addFormDataPart("user_id", Const.userId)
                    if (Const.userToken.isNotEmpty())
                        addFormDataPart("usertoken", Const.userToken)
                    if (Const.userName.isNotEmpty())
                        addFormDataPart("account", Const.userName)

                    //签名: 参数按键名排序后拼接, 末尾加上签名密钥再取MD5
                    val parames = TreeMap<String, String>(kotlin.Comparator { s, t1 -> s.compareTo(t1) })
                    parames.put("deviceid", mDeviceId)
                    parames.put("timestamp", timestamp)
                    parames.put("productinfo", mProductinfo)
                    parames.put("filemd5", filemd5)
                    parames.put("chunksize", 1048576.toString())
                    parames.put("chunkindex", 0.toString());
                    parames.put("chunkcount", chunkcount.toString())

                    if (Const.userId.isNotEmpty())
                        parames.put("user_id", Const.userId)
                    if (Const.userToken.isNotEmpty())
                        parames.put("usertoken", Const.userToken)
                    if (Const.userName.isNotEmpty())
                        parames.put("account", Const.userName)

                    var signParams = ""
                    for ((key, value) in parames) {
                        signParams += "$key=$value&"
                    }
                    signParams = signParams.substring(0, signParams.lastIndex)
                    signParams += "YOUR_UPLOAD_SIGN_KEY"
                    addFormDataPart("datasign", ProjectUtil.getMD5(signParams))
                    val body = RequestBody.create(null, buffer, 0, len)
                    addFormDataPart("file", file.name, body)
                    setType(MultipartBody.FORM)
                }.build()

                list.add(builder)
            } catch (e: Exception) {
                // A file whose body fails to build is skipped; the finally block still closes its
                // stream.
                continue
            } finally {
                fileInputStream.close()
            }
        }

        val index = Ref.IntRef()
        // Unlike uploadFile there is no filter, so every successful response emits a progress
        // item. An empty list completes without emitting anything.
        val mObservable = Observable.fromIterable<MultipartBody>(list).flatMap {
            when (type) {
                FileType.Photo -> {//图片
                    retrofit.create(ApiService::class.java).uploadImageFix(
                        "/api/v4/sub/chunk-upload/ae-image",
                        it
                    )
                }
                FileType.MP3 -> {//原音
                    retrofit.create(ApiService::class.java).uploadImageFix(
                        "/api/v4/sub/chunk-upload/ae-audio",
                        it
                    )
                }

                FileType.MP4 -> {//视频
                    retrofit.create(ApiService::class.java).uploadImageFix(
                        "/api/v4/sub/chunk-upload/ae-video",
                        it
                    )
                }

                FileType.TXT -> {//云端文件
                    retrofit.create(ApiService::class.java).uploadImageFix(
                        "/api/v4/sub/chunk-upload/ae-file",
                        it
                    )
                }
            }
        }.map {
            if (it.isSuccess) {
                // Progress is measured against the bodies built, so files skipped above don't count.
                val num = ++index.element * 100 / list.size

                // With 4 bodies, the first three successes are UPLOADING and the fourth is
                // UPLOAD_COMPLETE.
                val state = if (index.element == list.size) {
                    ProcessState.UPLOAD_COMPLETE
                } else {
                    ProcessState.UPLOADING
                }
                return@map UploadFileProgressInfo(num, index.element, it.code, it.message, state, it.url)
            } else {
                // A failed response ends the whole batch with onError, carrying the server message
                // or the fallback text.
                throw Exception(if (it.message.isNotEmpty()) it.message else "上传失败")
            }
        }.map {
            return@map it
        }

        return mObservable

    }
}
