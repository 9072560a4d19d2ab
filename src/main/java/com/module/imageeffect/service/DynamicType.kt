/*
 * Four preset effects as plain constants with no fields.
 */
package com.module.imageeffect.service

/**
 * 动态照片的预设效果
 */
enum class DynamicType {
    DynamicPhoto,
    Ants,
    OnlyYou,
    AiEyes,
}
