/*
 * Serves a fragment list to a pager, giving every page the same width ratio. A ratio below 1
 * leaves room for neighbouring pages on screen.
 */
package ui.aimodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class WeightedFragmentAdapter(
        fm: FragmentManager,
        var fragmentList: List<Fragment>,
        var pageWidthRatio: Float
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageWidth(position: Int): Float {
        return pageWidthRatio
    }

    /**
     * FragmentPagerAdapter tags and reuses fragments by this id, so each fragment's hashCode
     * identifies it instead of its position.
     */
    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }
}
