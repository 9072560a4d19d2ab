/*
 * Date helpers that use the default time zone and locale: formatting epoch milliseconds as
 * year-month-day, giving today's date, counting the time left until local midnight, and padding
 * numbers to two digits.
 */
package com.nordera.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
  /**
   * ms since the epoch as a local date, e.g. 2024-05-01.
   */
  fun formatYMD(ms: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(ms))

  /**
   * Today's local date, in the same format.
   */
  fun getCurrentDate(): String = formatYMD(System.currentTimeMillis())

  /**
   * Milliseconds left until the next local midnight.
   */
  fun restOfDay(): Long {
    // Adding a day before zeroing the time rolls across month and year ends, giving the start of
    // the next local day.
    val midnight = Calendar.getInstance().apply {
      add(Calendar.DAY_OF_MONTH, 1)
      set(Calendar.HOUR_OF_DAY, 0)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)
    }
    // At 23:30:00.000 this gives 30 minutes, 1800000 ms.
    return midnight.timeInMillis - System.currentTimeMillis()
  }

  /**
   * At least two digits: 5 gives "05", 123 gives "123".
   */
  fun longFormat(value: Long): String = String.format(Locale.US, "%02d", value)
}
