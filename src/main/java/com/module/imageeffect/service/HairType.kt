/*
 * changeHair sends onlychangecolor as true only for COLOR, and as false for STYLE.
 */
package com.module.imageeffect.service

/**
 * 换发型：COLOR 只换发色（onlychangecolor）
 */
enum class HairType {
    STYLE,
    COLOR,
}
