/*
 * Feeds MagicIndicator's common navigator one plain TextView tab per title. Each tab's colour
 * follows its selected state through a ColorStateList, blue when selected and grey otherwise, so
 * the indicator's selection drives the look. A tap both moves the indicator to that index and, if
 * one is set, calls the listener.
 */
package com.cyredex.module_itjs_widget.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.TextView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/** The size tabs: tapping one selects it on [magicIndicator] and gives the listener its index. */
class WidgetCategoryTabAdapter(private val magicIndicator: MagicIndicator, private val titles: List<String>) :
    CommonNavigatorAdapter() {
    private var listener: ((Int, Int) -> Unit)? = null

    /** [listener] gets the tapped tab's index, and the cover size type it stands for (the same number). */
    fun setOnListClickListener(listener: (index: Int, type: Int) -> Unit) {
        this.listener = listener
    }

    override fun getCount() = titles.size

    override fun getTitleView(context: Context, index: Int): View = TextView(context).apply {
        text = titles[index]
        gravity = Gravity.CENTER
        textSize = 16f
        // The selected state set comes first because a ColorStateList uses the first set that
        // matches; the empty set matches every state, so it must come last.
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(0xFF3D5AFE.toInt(), 0xFF757575.toInt())))
        setOnClickListener {
            magicIndicator.onPageSelected(index)
            // Both arguments are the index, so tab 1 means size type 1; reordering titles changes
            // which size each tab picks.
            listener?.invoke(index, index)
        }
    }
}
