package com.module.imageeffect.util

import kotlin.random.Random

/**
 * 随机数
 */
object RandomUntil {

    /**
     * min 到 max 之间的随机数（含两端）
     */
    fun getNum(min: Int, max: Int): Int = Random.nextInt(min, max + 1)

    /**
     * 0 到 bound - 1 之间的随机数
     */
    fun getNum(bound: Int): Int = Random.nextInt(bound)
}
