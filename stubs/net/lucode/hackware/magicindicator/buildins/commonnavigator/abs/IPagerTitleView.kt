/*
 * The library's onLeave and onEnter also take a leftToRight flag, which these do not.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

/**
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served),
 * not the real library: a tab title of CommonNavigator, which must be a View. It is told when its
 * page becomes or stops being the current one, and how far the pager has moved while swiping.
 */
interface IPagerTitleView {

    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)

    /** The pager stands between this page and the next; leavePercent 0 is on this page, 1 on the next. */
    fun onLeave(index: Int, totalCount: Int, leavePercent: Float)

    /** The pager stands between the previous page and this one; enterPercent 1 is on this page. */
    fun onEnter(index: Int, totalCount: Int, enterPercent: Float)
}
