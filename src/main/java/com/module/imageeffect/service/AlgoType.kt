/*
 * A single constant whose description holds its lower-case wire text.
 */
package com.module.imageeffect.service

/**
 * 人像卡通化算法，description 作为 algo_type 发送
 */
enum class AlgoType(val description: String) {
    ANIME("anime"),
}
