/*
 * Every title callback only sets the text color, and ArgbEvaluator blends each ARGB channel
 * between the two colors.
 */
package widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A tab title of the style picker: selectedColor while its page shows, normalColor otherwise, and
 * a blend of the two while the pager moves between pages.
 */
class ColorTitleView(context: Context) : TextView(context), IPagerTitleView {
    /**
     * Both start at 0, which is fully transparent, until the caller sets them. A new value shows
     * only at the next selection or scroll callback.
     */
    var normalColor = 0
    var selectedColor = 0

    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
    }

    override fun onSelected(index: Int, totalCount: Int) = setTextColor(selectedColor)

    override fun onDeselected(index: Int, totalCount: Int) = setTextColor(normalColor)

    /**
     * A leavePercent of 0 keeps selectedColor, 1 gives normalColor, and 0.5 gives the halfway
     * blend of each channel.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float) =
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)

    /**
     * Mirrors onLeave: 0 gives normalColor and 1 gives selectedColor.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float) =
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
}
