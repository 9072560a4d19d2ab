package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator, not
 * served), not the real library: a rounded line along the bottom, under the current page's title,
 * that slides to the next title as the pager is swiped.
 */
class LinePagerIndicator(context: Context) : View(context) {

    /** MODE_EXACTLY: the line is lineWidth wide, centred under the title; else it spans the title. */
    var mode = 0
    var lineHeight = 0f
    var lineWidth = 0f
    var roundRadius = 0f
    /** Moves the line's left edge, and endInterpolator its right edge, over a swipe. */
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    /** The title views, in page order, laid out in this view's coordinates. */
    internal var titles: List<View> = emptyList()
    private var colors = intArrayOf()
    private var position = 0
    private var positionOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** The line takes the colours in turn, one page after another. */
    fun setColors(vararg colors: Int) {
        this.colors = colors
        invalidate()
    }

    internal fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val from = titles.getOrNull(position) ?: return
        val to = titles.getOrNull(position + 1) ?: from
        val left = left(from) + (left(to) - left(from)) * startInterpolator.getInterpolation(positionOffset)
        val right = right(from) + (right(to) - right(from)) * endInterpolator.getInterpolation(positionOffset)
        // The colour jumps at the page change, whereas the library blends the two pages' colours
        // over the swipe.
        if (colors.isNotEmpty()) paint.color = colors[position % colors.size]
        canvas.drawRoundRect(left, height - lineHeight, right, height.toFloat(), roundRadius, roundRadius, paint)
    }

    /**
     * Any mode other than MODE_EXACTLY spans the whole title, whereas the library's
     * MODE_WRAP_CONTENT spans only the title's content.
     */
    private fun left(title: View) = if (mode == MODE_EXACTLY) (title.left + title.right - lineWidth) / 2 else title.left.toFloat()

    private fun right(title: View) = if (mode == MODE_EXACTLY) (title.left + title.right + lineWidth) / 2 else title.right.toFloat()

    companion object {
        const val MODE_EXACTLY = 2
    }
}
