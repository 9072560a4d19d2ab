/*
 * API result extending BaseApiEntity with AiDrawCategory items, starting as an empty list.
 */
package com.module.imageeffect.entity

data class ResultAiDrawCategory(
    var data: ArrayList<AiDrawCategory> = ArrayList()
) : BaseApiEntity()
