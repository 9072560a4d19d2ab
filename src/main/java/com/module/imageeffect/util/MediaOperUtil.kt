/*
 * Makes a saved image visible to the device's media store, either by inserting a row directly or
 * by asking the system to scan the file.
 */
package com.module.imageeffect.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log

object MediaOperUtil {
    /**
     * Inserts a row pointing at path into external images, with a placeholder title and
     * description and the current time as the date taken. The returned URI is discarded.
     */
    fun insertToImageGallery(context: Context, path: String) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "未定义")
        values.put(MediaStore.Images.Media.DATA, path)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis().toString())
        values.put(
            MediaStore.Images.ImageColumns.DESCRIPTION, "app_name"
        )
        context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }
    /**
     * 扫描指定文件以更新图库
     */
    fun updateGallery(context: Context, path: String) {
        // From KitKat on, the file is scanned and the result is only logged; older versions get a
        // broadcast that carries the path as its URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            (MediaScannerConnection.scanFile(
                context, arrayOf(path), null
            ) { filePath, uri ->
                Log.i("ExternalStorage", "Scanned $filePath:")
                Log.i("ExternalStorage", "-> uri=$uri")
            })
        } else {
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(path))
            )
        }
    }
}
