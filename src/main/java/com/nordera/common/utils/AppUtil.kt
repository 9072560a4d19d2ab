/*
 * Small UI and hashing helpers: an MD5 wrapper, the screen size in pixels, and a stroke-based bold
 * for text.
 */
package com.nordera.common.utils

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.module.imageeffect.util.ProjectUtil

object AppUtil {
  /**
   * Lower-case hex MD5 of str, the digest the module signs its requests with.
   */
  fun formatMD5(str: String?): String = ProjectUtil.getMD5(str ?: "") ?: ""

  /**
   * Reads the current display metrics, so the value changes when the screen rotates.
   */
  fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

  fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

  /**
   * Thickens the glyphs by stroking them with boldSize px, for weights between normal and bold.
   */
  fun showTextBold(textView: TextView, boldSize: Float) {
    // The stroke is centered on each glyph outline, so every edge grows by half of boldSize: 1f
    // adds about 0.5 px on each side.
    textView.paint.style = Paint.Style.FILL_AND_STROKE
    textView.paint.strokeWidth = boldSize
    // Redraws with the changed paint; the change stays on this TextView's paint for later draws.
    textView.invalidate()
  }
}
