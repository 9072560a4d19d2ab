/*
 * Holds one paypack string, empty by default, on top of BaseApiEntity.
 */
package com.zalnonix.brainpix.bean.entity

data class GooglePayPackEntity(val paypack: String = "") : BaseApiEntity()
