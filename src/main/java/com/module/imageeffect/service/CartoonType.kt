/*
 * The constant names are in lower camel case because the name itself is the value sent.
 */
package com.module.imageeffect.service

/**
 * 二次元卡通化类型，name 作为类型发送
 */
enum class CartoonType {
    anime,
    animeHead,
    animeSegment,
}
