/*
 * Two callbacks that carry the timer's name, so one listener can serve several timers.
 */
package com.nordera.common.utils

/**
 * Receives the ticks of a TimeCountUtil; timerName tells several timers apart.
 */
interface TimeCountListener {
  fun onTick(tick: Long, timerName: String)

  fun onFinish(timerName: String)
}
