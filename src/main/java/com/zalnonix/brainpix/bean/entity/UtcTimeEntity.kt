/*
 * Response payload holding a utctime value alongside the base API fields.
 */
package com.zalnonix.brainpix.bean.entity

data class UtcTimeEntity(var utctime: Long) : BaseApiEntity()
