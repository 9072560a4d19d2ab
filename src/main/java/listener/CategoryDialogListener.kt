/*
 * Only onModelClick carries data; the other two report only that the dialog appeared or went away.
 */
package listener

import com.zalnonix.brainpix.bean.entity.AiModelEntity

/**
 * The style picker's pick, and its showing and hiding.
 */
interface CategoryDialogListener {
    fun onModelClick(model: AiModelEntity)

    fun onDialogShow()

    fun onDialogDismiss()
}
