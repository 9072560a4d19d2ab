/*
 * Response that pairs a TaskResult with BaseApiEntity's fields.
 */
package com.module.imageeffect.entity

/**
 * equals and hashCode use only data, not the inherited fields.
 */
data class ImageResult(
    var data: TaskResult
):BaseApiEntity()
