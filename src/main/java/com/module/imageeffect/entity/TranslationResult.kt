package com.module.imageeffect.entity

/**
 * 翻译任务提交结果，Data 为结果查询用的 id
 */
data class TranslationResult(var Data: String? = null) : BaseApiEntity()
