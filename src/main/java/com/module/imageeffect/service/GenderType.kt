/*
 * The names are lower case because genderChanging sends genderType.name as changeto.
 */
package com.module.imageeffect.service

/**
 * 性别转换的目标性别，name 作为 changeto 发送
 */
enum class GenderType {
    male,
    female,
}
