package com.module.imageeffect.util

/**
 * 任务结果码对应的提示语
 */
object ResCodeUtil {

    fun getTipMsgForResult(code: Int): String {
        return if (code == 0) "处理成功" else "处理失败"
    }
}
