package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

/**
 * Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator, not served),
 * not the real library: makes an indicator follow a ViewPager.
 */
object ViewPagerHelper {

    /** Forwards the pager's scroll and selection to the indicator, starting at its current page. */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // Scroll state changes are not forwarded, unlike the library's bind, which also passes
        // onPageScrollStateChanged on.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
        magicIndicator.onPageSelected(viewPager.currentItem)
    }
}
