package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator, not
 * served), not the real library: gives CommonNavigator one title view per page and its indicator.
 */
abstract class CommonNavigatorAdapter {

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /**
     * The library's adapter returns any IPagerIndicator here, not only a LinePagerIndicator.
     */
    abstract fun getIndicator(context: Context): LinePagerIndicator?
}
