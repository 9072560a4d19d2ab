/*
 * Reads a whole file into memory; a missing file throws an IOException.
 */
package com.nordera.common.utils

import java.io.File

object DataUtil {
  /**
   * The whole file read as UTF-8 text.
   */
  fun txt2String(file: File): String = file.readText(Charsets.UTF_8)
}
