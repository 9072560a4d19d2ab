/*
 * Holds task_id, defaulting to empty so TaskIdResult() builds without arguments.
 */
package com.module.imageeffect.entity

data class TaskIdResult(var task_id: String = "") : BaseApiEntity()
