package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Stand-in for MagicIndicator's MagicIndicator view (net.lucode.hackware.magicindicator, not
 * served), not the real library: it shows its navigator and hands it the pager's events, which
 * ViewPagerHelper.bind forwards.
 */
class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            removeAllViews()
            field = value
            if (value != null) addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

    /**
     * Unlike the library's, which also takes the pixel offset, this takes none, and there is no
     * onPageScrollStateChanged.
     */
    fun onPageScrolled(position: Int, positionOffset: Float) {
        navigator?.onPageScrolled(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
