/*
 * Carries one image_url string; generated equality compares only this field.
 */
package com.module.imageeffect.entity

data class ResultDataWithPictureEffects(
        var image_url: String
) : BaseApiEntity()
