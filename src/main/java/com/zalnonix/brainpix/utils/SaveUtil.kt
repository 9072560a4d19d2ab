/*
 * Downloads an image from a URL into the device's camera folder and registers it with the media
 * scanner. saveImage gets the folder from getSavePath, creates it if needed, names the file with
 * generateFileName, copies the stream into it and returns the absolute path.
 */
package com.zalnonix.brainpix.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SaveUtil {

    fun getSavePath(): String {
            // When external storage is mounted, the path is the Camera folder under DCIM at the
            // storage root. Otherwise it is built from the public DCIM directory plus /Camera/.
            return if (android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED) {
                android.os.Environment.getExternalStorageDirectory().absolutePath + "/DCIM/Camera/"
            } else {
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).absolutePath + "/Camera/"
            }
        }


        private fun generateFileName(filePath: String, withDateTime: Boolean): String {
            // 检查文件路径，决定生成的文件名类型
            val extension = if (filePath.lowercase(Locale.getDefault()).endsWith(".png")) ".png" else ".jpg"

            if (withDateTime) {
                // Names made within the same second are identical.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                return "IMG_$timeStamp$extension"
            } else {
                return "IMG_${System.currentTimeMillis()}$extension"
            }
        }

        fun saveImage(context: Context,filePath: String): String {
            val dir = File(getSavePath())
            if (!dir.exists()) dir.mkdirs()

            val fileName =generateFileName( filePath,true)
            val destFile = File(dir, fileName)

            // filePath must be a full URL with a scheme. A plain path makes the URL constructor
            // throw. The read is blocking, and both streams are closed by use.
            URL(filePath).openStream().use { input ->
                FileOutputStream(destFile).use { output ->
                    input.copyTo(output)
                }
            }

            // The scan makes the new file show up in the media store.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(destFile.absolutePath),
                null,
                null
            )
            Log.d("SaveUtil", "saveImage: ${destFile.absolutePath}")
            return destFile.absolutePath
        }

}
