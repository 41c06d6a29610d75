/*
 * Builds its row only when onAttachToMagicIndicator runs: it clears earlier children, applies the
 * side paddings, adds one title per adapter item, weighted 1 or wrapping, and selects the first.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/** Stand-in for MagicIndicator's CommonNavigator (not served): a row of the adapter's title views, one selected. */
class CommonNavigator(context: Context) : LinearLayout(context) {
    var adapter: CommonNavigatorAdapter? = null
    var leftPadding = 0
    var rightPadding = 0

    /** Titles share the width evenly when set, and take their own width otherwise. */
    var isAdjustMode = false

    fun onAttachToMagicIndicator() {
        removeAllViews()
        setPadding(leftPadding, 0, rightPadding, 0)
        // With no adapter the row stays empty and nothing is selected.
        val titles = adapter ?: return
        for (index in 0 until titles.getCount()) {
            val params = if (isAdjustMode) LayoutParams(0, LayoutParams.MATCH_PARENT, 1f) else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            addView(titles.getTitleView(context, index), params)
        }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        // Only the selected flag changes; a position outside 0 until childCount leaves every title
        // unselected.
        for (index in 0 until childCount) getChildAt(index).isSelected = index == position
    }
}
