/*
 * Holds a camelCase taskId defaulting to empty; unlike TaskIdResult, it extends no base class.
 */
package com.module.imageeffect.entity

data class TaskResult(
        var taskId: String = ""
)
