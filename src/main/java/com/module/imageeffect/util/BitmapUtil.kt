/*
 * Provides stateless bitmap helpers for converting, saving, scaling, masking and inspecting images
 * on Android. The save methods that build an img_<millis>.png name write PNG bytes there and
 * return that path even when the write throws, since exceptions are only printed. The masking path
 * calls judgeBitmap, which calls zoomImage, to shrink the source to the mask's longer side before
 * combining pixels one by one. uriToFileApi turns a Uri into a File, copying content Uris into the
 * cache directory on Android Q and later. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.module.imageeffect.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.FaceDetector
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.util.Locale
import kotlin.math.max

object BitmapUtil {
    /**
     * 图片格式判断
     */
    private fun bitmapFormat(filePath: String): Bitmap.CompressFormat? {
        var ext: Bitmap.CompressFormat? = null
        val strings = filePath.split("/".toRegex()).toTypedArray()
        if (strings.isEmpty()) {
            return null
        }
        val name = strings[strings.size - 1]
        // Uses the first dot, so for "a.b.png" the suffix is ".b.png", which falls through to
        // JPEG.
        val index = name.indexOf(".")
        if (index < 0) {
            return null
        }
        // Lowercasing lets ".PNG" or ".Jpg" match the cases below.
        val sub = name.substring(index).lowercase()
        // Any suffix other than the three listed, including ".jpeg", yields JPEG; only a name
        // without a dot gives null.
        ext = when (sub) {
            ".png" -> Bitmap.CompressFormat.PNG
            ".jpg" -> Bitmap.CompressFormat.JPEG
            ".webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        return ext
    }

    /**
     * Decodes originPath and re-encodes it at quality 100 in the format picked from targetPath's
     * suffix; IO failures are printed and swallowed.
     */
    fun formatConversion(originPath: String?, targetPath: String?) {
        val bmp = BitmapFactory.decodeFile(originPath)
        try {
            // A null format means the target name has no dot, and a null bmp an origin that does
            // not decode; either way nothing is written.
            val format = bitmapFormat(targetPath!!)
            if (format != null && bmp != null) {
                val out = BufferedOutputStream(FileOutputStream(targetPath))
                // The stream is flushed only when compress reports success, but closed either way.
                if (bmp.compress(format, 100, out)) {
                    out.flush()
                }
                out.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Releases the decoded pixels whether or not the write succeeded.
            bmp?.recycle()
        }
    }

    /**
     * Moves bytes in 1024-byte chunks until read returns -1; neither stream is closed or flushed
     * here.
     */
    private fun copy(input: InputStream, output: OutputStream) {
        val length = 1024
        val buffer = ByteArray(length)
        var n = 0
        while (input.read(buffer).also { n = it } != -1) {
            output.write(buffer, 0, n)
        }
    }

    /**
     * Reads the whole response at url into memory, then decodes it; returns null on an
     * IOException, and decodeByteArray itself yields null when the bytes are not a decodable
     * image.
     */
    fun netToLoacalBitmap(url: String?): Bitmap? {
        try {
            val input = BufferedInputStream(URL(url).openStream(), 1024)
            val output = ByteArrayOutputStream()
            val out = BufferedOutputStream(output, 1024)
            // use closes the network stream after copying; out must then be flushed so its
            // buffered tail reaches output before toByteArray.
            input.use { copy(it, out) }
            out.flush()
            val data = output.toByteArray()
            return BitmapFactory.decodeByteArray(data, 0, data.size)
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Encodes mBitmap as PNG in memory first, then writes those bytes to
     * storePath/img_<millis>.png.
     */
    fun saveBitmapToGallery(storePath: String, mBitmap: Bitmap): String {
        val os = ByteArrayOutputStream()
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        val img = os.toByteArray()
        val file = File(storePath)
        if (!file.exists()) {
            // mkdir creates only the last directory, so the parent of storePath must already exist
            // for the write to succeed.
            file.mkdir()
        }
        // For storePath /x/pics at 1234 ms this gives /x/pics/img_1234.png.
        val pName = file.absolutePath + File.separator + "img_" + System.currentTimeMillis() + ".png"
        try {
            val f = File(pName)
            if (!f.exists()) {
                f.createNewFile()
            }
            val out = FileOutputStream(f)
            out.write(img, 0, img.size)
            out.flush()
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return pName
    }

    /**
     * Writes bmp as PNG straight to the app's private filesDir/Image/pictures, where mkdirs
     * creates every missing level; any exception is printed and the path still returned.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap): String {
        // 首先保存图片
        val storePath = context.filesDir.toString() + File.separator + "Image" + File.separator + "pictures"
        val appDir = File(storePath)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // Two saves in the same millisecond produce the same name, and the second FileOutputStream
        // truncates and replaces the first file.
        val pName = appDir.absolutePath + File.separator + "img_" + System.currentTimeMillis() + ".png"
        val file = File(pName)
        try {
            if (!file.exists()) file.createNewFile()
            val fos = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pName
    }

    /**
     * Captures what the ImageView currently renders through its drawing cache and saves it the
     * same way saveBitmapToGallery does; context is not used.
     */
    fun saveImageViewToGallery(context: Context, storePath: String, imageView: ImageView): String {

        // Builds the cache so the following drawingCache read reflects the view's current
        // rendering.
        imageView.buildDrawingCache()
        val mBitmap = imageView.drawingCache
        val os = ByteArrayOutputStream()
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        val img = os.toByteArray()
        val file = File(storePath)
        if (!file.exists()) {
            file.mkdir()
        }
        val pName = file.absolutePath + File.separator + "img_" + System.currentTimeMillis() + ".png"
        try {
            val f = File(pName)
            if (!f.exists()) {
                f.createNewFile()
            }
            val out = FileOutputStream(f)
            out.write(img, 0, img.size)
            out.flush()
            out.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return pName
    }

    // 判断是否有人像
    fun isHaveFaceOfImg(originBitmap: Bitmap, maxFaceCount: Int = 1): Boolean {
        // FaceDetector only accepts RGB_565 bitmaps, so a mutable copy in that format is made
        // first.
        val convertBitmap = originBitmap.copy(Bitmap.Config.RGB_565, true)
        val mCurrFaceDetector = FaceDetector(convertBitmap.width, convertBitmap.height, maxFaceCount)
        // findFaces fills at most maxFaceCount slots; unfilled slots stay null and are skipped
        // below.
        val mFaces = arrayOfNulls<FaceDetector.Face>(maxFaceCount)
        var mFaceNumber = 0
        mCurrFaceDetector.findFaces(convertBitmap, mFaces)
        for (i in 0 until maxFaceCount) {
            mFaces[i]?.let {
                Log.e("Amity", "Face[" + i + "] - Confidence [" + mFaces[i]!!.confidence() + "]")
                // A face counts only when its confidence exceeds 0.5, so the result is true if at
                // least one detection passes that threshold.
                if (it.confidence() > 0.5) mFaceNumber++
            }
        }
        return mFaceNumber > 0
    }

    /**
     * Samples every 10th pixel in both directions and returns false as soon as more than 5 sampled
     * pixels are fully opaque; a 100x100 bitmap gives 100 samples, and the sixth opaque one ends
     * the scan.
     */
    fun isImageAllTransparent(bgBitmap: Bitmap): Boolean {
        val step = 10
        var countColor = 0
        (0 until bgBitmap.width step step).forEach { w ->
            (0 until bgBitmap.height step step).forEach { h ->
                val pixel = bgBitmap.getPixel(w, h)

                val alpha = Color.alpha(pixel)
                if (alpha == 255) {
                    countColor += 1
                }
                if (countColor > 5) {
                    return false
                }
            }
        }
        return true
    }

    //传入bitmap 判断是否为png
    fun isImageTransparent(bgBitmap: Bitmap): Boolean {
        //抽样测试4个角
        val LT = bgBitmap.getPixel(0, 0)
        val ltAlpha = Color.alpha(LT)

        val LB = bgBitmap.getPixel(0, bgBitmap.height - 1)
        val lbAlpha = Color.alpha(LB)

        val RT = bgBitmap.getPixel(bgBitmap.width - 1, 0)
        val rtAlpha = Color.alpha(RT)

        val RB = bgBitmap.getPixel(bgBitmap.width - 1, bgBitmap.height - 1)
        val rbAlpha = Color.alpha(RB)
        // Any corner with alpha below 255 marks the bitmap as transparent; a bitmap with four
        // opaque corners returns false whatever its interior holds.
        if (ltAlpha != 255 || lbAlpha != 255 || rtAlpha != 255 || rbAlpha != 255) {//ltAlpha 左上角 LB 左下角 RT 右上角 RB右下角
            return true
        }
        return false
    }

    /**
     * Returns mBitmap itself when both sides fit within maxWidth; otherwise a copy scaled so its
     * longer side equals maxWidth, keeping the aspect ratio.
     */
    fun judgeBitmap(mBitmap: Bitmap, maxWidth:Int):Bitmap?{
        var dstBitmap=mBitmap
        if (dstBitmap.width >maxWidth || dstBitmap.height>maxWidth) {
            val maxSize = max(dstBitmap.width, dstBitmap.height)
            val targetSize = maxWidth
            // The scale is maxWidth over the longer side, e.g. 2000x1000 with maxWidth 1000 gives
            // 0.5 and a 1000x500 result.
            val scale = (targetSize.toFloat() / maxSize.toFloat()).coerceAtMost(targetSize.toFloat() / maxSize.toFloat())
            dstBitmap = zoomImage(dstBitmap, (scale * dstBitmap.width).toDouble(), (scale * dstBitmap.height).toDouble())!!

        }
        return dstBitmap
    }
    /**
     * 对抠图遮罩的调整
     */
    fun msakingImage(originMap:Bitmap,bMask:Bitmap):Bitmap {
        // The source is shrunk so its longer side does not exceed the mask's longer side, then the
        // output covers only the overlap of both sizes.
        val maxSize = max(bMask.width, bMask.height)
        val originBitmap = judgeBitmap(originMap, maxSize)!!
        // Example: source 800x600 with a 400x400 mask is scaled to 400x300, and the output is
        // 400x300.
        val dirWidth = if (originBitmap.width > bMask.width) bMask.width else originBitmap.width
        val dirHeight = if (originBitmap.height > bMask.height) bMask.height else originBitmap.height
        var mDrawBitmap = Bitmap.createBitmap(dirWidth, dirHeight, Bitmap.Config.ARGB_8888)
        (0 until dirWidth).forEach { w ->
            (0 until dirHeight).forEach { h ->
                // 获取对应的原像素颜色
                val originPixel: Int = originBitmap.getPixel(w, h)
                // 获取蒙板的透明度
                val alphaPixel: Int = bMask.getPixel(w, h)
                // Only the mask's red channel is read as coverage, so a grayscale mask keeps white
                // areas and clears black ones.
                val alpha = Color.red(alphaPixel) / 255f
                // 设置新像素颜色
                val targetPixel = Color.argb((Color.alpha(originPixel) * alpha).toInt(),
                        (Color.red(originPixel) * alpha).toInt(),
                        (Color.green(originPixel) * alpha).toInt(),
                        (Color.blue(originPixel) * alpha).toInt()
                )
                mDrawBitmap.setPixel(w, h, targetPixel)

                Log.d("ZXF", "alpha = ${Color.alpha(alphaPixel)}, red = ${Color.red(alphaPixel)}, green = ${Color.green(alphaPixel)}, blue = ${Color.blue(alphaPixel)}")
            }
        }
        return mDrawBitmap
    }

    /**
     * On Android Q and later a file Uri maps straight to its path, a content Uri is copied into
     * cacheDir under its display name, and any other scheme gives null; earlier versions delegate
     * to EffectUri2PathUtil.
     */
    @SuppressLint("Range")
    fun uriToFileApi(uri: Uri, context: Context): File? {
        var file: File? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when {
                uri.scheme == ContentResolver.SCHEME_FILE -> {
                    file = File(uri.path)
                }

                uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                    //把文件复制到沙盒目录
                    val contentResolver = context.contentResolver
                    val cursor = contentResolver.query(uri, null, null, null, null)
                    var displayName = ""
                    if (cursor?.moveToFirst() == true) {
                        val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        displayName = cursor.getString(displayNameIndex)
                    }
                    cursor?.close()
                    try {
                        // File(displayName).name drops any directory part of the provider-supplied
                        // name, and the canonical-path check below throws for names that would
                        // still resolve outside cacheDir; the catch then leaves file null.
                        val cache = File(context.cacheDir.absolutePath, File(displayName).name)
                        if (!cache.canonicalPath.startsWith(context.cacheDir.canonicalPath + File.separator)) {
                            throw IOException("Invalid file name: $displayName")
                        }
                        val `is` = contentResolver.openInputStream(uri)
                        val fos = FileOutputStream(cache)
                        if (`is` != null) {
                            // android.os.FileUtils.copy exists only from API 29, which matches the
                            // Q check above.
                            FileUtils.copy(`is`, fos)
                        }
                        // file is set even when openInputStream returned null, in which case the
                        // cache file exists but is empty.
                        file = cache
                        fos.close()
                        `is`?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            file = File(EffectUri2PathUtil.getFileAbsolutePath(context,uri))
        }
        return file
    }

    /**
     * 图像的缩放方法
     * @param bgimage ：源图片资源
     * @param newWidth ：缩放后宽度
     * @param newHeight ：缩放后高度
     */
    fun zoomImage(bgimage: Bitmap, newWidth: Double,
                  newHeight: Double): Bitmap? {
        // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        // createBitmap applies the matrix to the whole source with filtering, so 400x300 with
        // newWidth 200 and newHeight 150 yields 200x150.
        return Bitmap.createBitmap(bgimage, 0, 0, width.toInt(),
                height.toInt(), matrix, true)
    }


    /**
     * Decodes file subsampled toward the screen width: a bounds-only pass fills outWidth, then
     * inSampleSize is set from the ratio of image width to screen width.
     */
    fun fileToBitmap(file: File, context: Activity): Bitmap {
        // 第一步 获取图片的宽高
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)

        // 第二步 获取手机上的宽高
        var dm = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(dm)
        // 第三步 计算当前的inSampleSize

        var nScreenWidth = dm.widthPixels.toFloat()//屏幕宽度

        // A 4000-pixel-wide image on a 1080-pixel screen gives 3 (3.7 truncated), which the
        // decoder rounds down to the power of two 2; height is not considered.
        options.inSampleSize = if (options.outWidth > nScreenWidth) (options.outWidth / nScreenWidth).toInt() else 1

        // 第四步 根据获取到的 进行处理
        options.inJustDecodeBounds = false// 设置为false，像素转换成bitmap
        return BitmapFactory.decodeFile(file.path, options)
    }

    /**
     * Writes bitmap at quality 100 into path/name, deleting any existing file first, and returns
     * it, or null when an IOException occurs.
     */
    fun bitmapToFile(bitmap: Bitmap, path: String, name: String): File? {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        val f = File(file, name)
        if (f.exists()) {
            f.delete()
        }
        var format = Bitmap.CompressFormat.JPEG
        // PNG is chosen whenever the name contains "png" anywhere, so "png_photo.jpg" is saved as
        // PNG; every other name gets JPEG.
        if (name.lowercase(Locale.getDefault()).contains("png")) {
            format = Bitmap.CompressFormat.PNG
        }
        try {
            f.createNewFile()
            val fos = FileOutputStream(f)
            bitmap.compress(format, 100, fos)
            fos.flush()
            fos.close()
            return f
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Draws origin scaled from its top-left corner onto a new ARGB_8888 bitmap of exactly newWidth
     * x newHeight, unfiltered because no Paint is passed; 100x50 into 200x200 stretches by 2
     * horizontally and 4 vertically.
     */
    fun zoomImg(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        val scaleWidht = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidht, scaleHeight, 0F, 0F)
        var newBM = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(newBM)
        canvas.drawBitmap(origin, matrix, null)
        return newBM
    }

    /**
     * Gives the same target size as zoomImg, but createScaledBitmap with filter false samples the
     * nearest source pixels.
     */
    fun zoomTargetSizeImg(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        return Bitmap.createScaledBitmap(origin, newWidth, newHeight, false)
    }

}
