/*
 * Groups stateless helpers: converting between Base64 text and bitmaps, hashing a string or a
 * file's bytes to 32-character lowercase hex MD5, and checking whether the active network is
 * available. Both MD5 methods pass BigInteger's hex output through fillMD5, because toString(16)
 * drops leading zero digits.
 */
package com.module.imageeffect.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

/**
 * a simple tool wrapper class
 */
object ProjectUtil {
    /**
     * Base64.decode throws IllegalArgumentException when the input is not valid Base64; bytes that
     * are not a picture give null.
     */
    fun base64toBitmap(base64: String): Bitmap? {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    //Bitmap to Base64
    fun bitmap2Base64(bitmap: Bitmap): String? {
        // A recycled bitmap cannot be compressed, so it skips straight to the null result.
        if (!bitmap.isRecycled) {
            try {
                val outputStream = ByteArrayOutputStream()
                // JPEG keeps no transparency, so any alpha in the bitmap is lost in the encoded
                // text.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
                outputStream.close()
                return Base64.encodeToString(outputStream.toByteArray(),
                    Base64.NO_WRAP)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }



    // Left-pads the hex digest with zeros up to 32 characters
    fun fillMD5(md5: String): String {
        // Example: a digest whose hex form has 30 digits recurses twice and comes back as "00"
        // followed by those digits.
        return if (md5.length == 32) md5 else fillMD5("0$md5")
    }


    fun getMD5(str: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(str.toByteArray(Charsets.UTF_8))
            // Signum 1 reads the 16 digest bytes as a non-negative number, so the hex text never
            // starts with a minus sign.
            val bi = BigInteger(1, digest.digest())
            return fillMD5(bi.toString(16))
        } catch (e: Exception) {
            // Any failure, such as the MD5 algorithm being unavailable, is rethrown unchecked with
            // the original cause attached.
            throw RuntimeException("MD5加密错误:" + e.message, e)
        }
    }

    /**
     * The stream is opened before the try, so a missing or unreadable file throws to the caller,
     * while failures after opening are swallowed and the initial md5Value is returned.
     */
    @Throws(IOException::class)
    fun getMd5(file: File): String {
        val fileInputStream = FileInputStream(file)
        val baos = ByteArrayOutputStream()
        var bytes: ByteArray
        var md5Value = ""
        try {
            bytes = ByteArray(fileInputStream.available())
            baos.write(bytes, 0, fileInputStream.read(bytes))
            //使用MessageDigest过程
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(bytes)
            val bigInt = BigInteger(1, messageDigest.digest())
            md5Value = fillMD5(bigInt.toString(16))
        } catch (e: Exception) {
        } finally {
            fileInputStream.close()
            baos.close()
        }
        return md5Value
    }

    /**
     * Lint's permission check is suppressed; reading network state still needs
     * ACCESS_NETWORK_STATE at runtime.
     */
    @SuppressLint("MissingPermission")
    fun isNetworkConnected(context: Context): Boolean {
        val mConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val mNetworkInfo = mConnectivityManager.activeNetworkInfo
        // With no active network the info is null, which gives false.
        return mNetworkInfo?.isAvailable ?: false
    }
}
