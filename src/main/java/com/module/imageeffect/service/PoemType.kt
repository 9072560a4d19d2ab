/*
 * Four poem modes as plain constants, with no fields or wire values.
 */
package com.module.imageeffect.service

/**
 * AI作诗模式
 */
enum class PoemType {
    ACROSTIC_POETRY,
    CONTINUE_MODERN_LOVE,
    COUPLET,
    THEME_POETRY,
}
