/*
 * API result extending BaseApiEntity with template items plus AiDrawPage details; both start as
 * defaults.
 */
package com.module.imageeffect.entity

data class ResultAiDrawTemplate(
    var data: ArrayList<AiDrawTemplate> = ArrayList(),//模板列表数据
    var page: AiDrawPage = AiDrawPage()
) : BaseApiEntity()
