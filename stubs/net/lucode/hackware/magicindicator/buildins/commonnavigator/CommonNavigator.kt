package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, not served),
 * not the real library: a row of the adapter's title views, one per page, with its indicator over
 * them. It marks the current page's title, tints the two titles a swipe is between, moves the
 * indicator with the swipe and scrolls the row to keep the current title in view.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {

    /** true: the titles share the width equally; false: each keeps its own width and the row scrolls. Set before adapter. */
    var isAdjustMode = false

    /** Setting it builds the titles and the indicator. */
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            // The row is built here at once, unlike the library, which builds on attaching to
            // MagicIndicator and again on notifyDataSetChanged, so later changes in the adapter's
            // data are not shown.
            field = value
            build()
        }

    private val scrollView = HorizontalScrollView(context).apply {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
    }
    private val content = FrameLayout(context)
    private val titleRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private var indicator: LinePagerIndicator? = null
    private var current = 0

    init {
        content.addView(titleRow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        scrollView.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun build() {
        titleRow.removeAllViews()
        indicator?.let { content.removeView(it) }
        indicator = null
        val adapter = adapter ?: return
        for (index in 0 until adapter.getCount()) {
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            titleRow.addView(adapter.getTitleView(context, index) as View, params)
        }
        indicator = adapter.getIndicator(context)?.also {
            it.titles = (0 until titleRow.childCount).map(titleRow::getChildAt)
            content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(current)
    }

    private fun title(index: Int) = titleRow.getChildAt(index) as IPagerTitleView

    fun onPageScrolled(position: Int, positionOffset: Float) {
        val count = titleRow.childCount
        // Every other title hears onDeselected on each scroll step, and onLeave and onEnter get no
        // direction, whereas the library tells only changes and passes leftToRight.
        for (index in 0 until count) when (index) {
            position -> title(index).onLeave(index, count, positionOffset)
            position + 1 -> title(index).onEnter(index, count, positionOffset)
            else -> title(index).onDeselected(index, count)
        }
        indicator?.onPageScrolled(position, positionOffset)
    }

    fun onPageSelected(position: Int) {
        val count = titleRow.childCount
        if (position !in 0 until count) return
        current = position
        for (index in 0 until count) {
            if (index == position) title(index).onSelected(index, count) else title(index).onDeselected(index, count)
        }
        val selected = titleRow.getChildAt(position)
        // The selected title is always centred, with no scrollPivotX setting as in the library.
        scrollView.post { scrollView.smoothScrollTo(selected.left + selected.width / 2 - scrollView.width / 2, 0) }
    }
}
