/*
 * Measures and clears the app's cache files and formats byte counts for display. getCacheSize sums
 * the internal and external cache directories through the recursive getFileSize and turns the
 * total into text with formatSize. clearCache walks the same two directories with the recursive
 * deleteFile, which removes files but keeps directories.
 */
package com.zalnonix.brainpix.utils

import android.content.Context
import java.io.File

object CacheUtils {

        // 计算文件或目录大小（返回字节数）
        fun getFileSize(file: File?): Long {
            // A null or missing file counts as 0 bytes, so callers can pass a cache directory that
            // may not exist.
            if (file == null) return 0
            var size: Long = 0
            if (file.exists()) {
                if (file.isDirectory) {
                    val children = file.listFiles()
                    // listFiles returns null when the directory cannot be listed, and such a
                    // directory then adds nothing to the total.
                    if (children != null) {
                        for (child in children) {
                            size += getFileSize(child)
                        }
                    }
                } else if (file.isFile) {
                    size += file.length()
                }
            }
            return size
        }

        // 获取应用缓存大小，格式化后返回字符串
        fun getCacheSize(context: Context): String {
            // 内部缓存目录
            val internalCacheSize = getFileSize(context.cacheDir)
            // 外部缓存目录（如果有外部存储）
            val externalCacheSize = if (context.externalCacheDir != null) getFileSize(context.externalCacheDir) else 0L
            val totalSize = internalCacheSize + externalCacheSize
            return formatSize(totalSize)
        }

        // 删除文件，或目录下的所有文件（目录本身保留）
        private fun deleteFile(file: File?): Boolean {
            // A null or missing file returns true. A single file returns the result of its delete
            // call. A directory is emptied recursively and then returns true.
            if (file == null) return true
            if (file.exists()) {
                if (file.isDirectory) {
                    val children = file.listFiles()
                    if (children != null) {
                        for (child in children) {
                            deleteFile(child)
                        }
                    }
                } else if (file.isFile) {
                    return file.delete()
                }
            }
            return true
        }

        // 清除应用缓存
        fun clearCache(context: Context): Boolean {
            val internalDelete = deleteFile(context.cacheDir)
            // 如果有外部缓存目录，也清除
            return internalDelete && if (context.externalCacheDir != null) deleteFile(context.externalCacheDir) else true
        }

        // 格式化大小，单位B, KB, MB, GB, TB
        fun formatSize(bytes: Long): String {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            var size = bytes.toDouble()
            var unitIndex = 0
            // The loop divides by 1024 until the value is under 1024 or the unit reaches TB. For
            // example, 1536 bytes becomes 1.5 with index 1, which gives "1.50KB".
            while (size >= 1024 && unitIndex < units.size - 1) {
                size /= 1024.0
                unitIndex++
            }
            // String.format uses the default locale, so the decimal separator can be a comma.
            return String.format("%.2f%s", size, units[unitIndex])
        }


}
