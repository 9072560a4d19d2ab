/*
 * Turns a Uri into a file path. A content Uri is looked up in the media DATA column. Any other
 * Uri, or a lookup that finds nothing, falls back to the Uri's own path.
 */
package com.module.imageeffect.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Uri 转文件绝对路径（Android Q 以下）
 */
object EffectUri2PathUtil {

    /**
     * content uri 查媒体库的 DATA 列；查不到或其他 uri 用 uri 的路径
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            // query may return null, which skips the lookup; use closes the cursor even on the
            // early return.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                // An empty cursor fails moveToFirst, and a missing column gives index -1.
                if (it.moveToFirst() && index >= 0 && !it.isNull(index)) {
                    return it.getString(index)
                }
            }
        }
        // Gives an empty string when the Uri has no path.
        return uri.path ?: ""
    }
}
