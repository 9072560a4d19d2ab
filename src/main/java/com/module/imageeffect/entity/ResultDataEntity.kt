/*
 * Wraps a single ResultData under data while extending BaseApiEntity.
 */
package com.module.imageeffect.entity

data class ResultDataEntity(
        var data: ResultData
) : BaseApiEntity()
