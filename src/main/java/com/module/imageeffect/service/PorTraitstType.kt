/*
 * Six constants with no fields, one for each portrait style.
 */
package com.module.imageeffect.service

/**
 * 人像风格（动漫风，游艺风，搞笑风，卡通风，手绘风，皮克斯风）
 */
enum class PorTraitstType {
    ANIME,
    GAME_STYLE,
    FUNNY_STYLE,
    CARTOON,
    HAND_DRAWN,
    PIXAR,
}
