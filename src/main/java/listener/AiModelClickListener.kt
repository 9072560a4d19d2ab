/*
 * A single callback that grid adapters call; HomeAdapter always passes isSmart as false.
 */
package listener

import com.zalnonix.brainpix.bean.entity.AiModelEntity

/**
 * A model picked in a grid; isSmart is true when the app picked it rather than the user.
 */
interface AiModelClickListener {
    fun onModelSelected(model: AiModelEntity, isSmart: Boolean)
}
