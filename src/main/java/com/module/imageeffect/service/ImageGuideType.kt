package com.module.imageeffect.service

/**
 * 图片引导风格
 */
enum class ImageGuideType {
    ANIME_SCAPE,
}
