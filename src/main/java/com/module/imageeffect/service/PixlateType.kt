/*
 * Plain constants with no fields; PIXEL_COLOR pairs the other two modes.
 */
package com.module.imageeffect.service

/**
 * 像素化：像素、色彩、像素加色彩
 */
enum class PixlateType {
    PIXEL,
    COLOR,
    PIXEL_COLOR,
}
