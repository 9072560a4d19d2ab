/*
 * Two callbacks: a banner tap with no data, and a tap on a model.
 */
package listener

import com.zalnonix.brainpix.bean.entity.AiModelEntity

/**
 * The home tab's taps, handled by the activity that hosts it.
 */
interface BannerModelListener {
    fun onBannerClick()

    fun onModelClick(model: AiModelEntity)
}
