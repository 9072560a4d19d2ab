/*
 * Forwards CountDownTimer ticks and the finish call to a listener, tagged with this timer's name
 * so one listener can serve several timers. With fastTick set, ticks come every 77 ms instead of
 * every second.
 */
package com.nordera.common.utils

import android.os.CountDownTimer

class TimeCountUtil(
  millisInFuture: Long,
  fastTick: Boolean,
  private val timerName: String,
  private val timeCountListener: TimeCountListener
) : CountDownTimer(millisInFuture, if (fastTick) 77 else 1000) {
  constructor(
    millisInFuture: Long,
    fastTick: Boolean,
    timeCountListener: TimeCountListener
  ) : this(
    millisInFuture,
    fastTick,
    "timer",
    timeCountListener
  )

  override fun onFinish() {
    timeCountListener.onFinish(timerName)
  }

  override fun onTick(millisUntilFinished: Long) {
    timeCountListener.onTick(millisUntilFinished, timerName)
  }
}
