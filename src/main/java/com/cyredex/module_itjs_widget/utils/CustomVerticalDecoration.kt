/*
 * Adds the same pixel gaps around every RecyclerView item; the values are raw pixels, not dp.
 */
package com.cyredex.module_itjs_widget.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Margins for a vertical list: [left] and [right] on every item, [bottom] below each one. */
class CustomVerticalDecoration(private val left: Int, private val right: Int, private val bottom: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With (16, 16, 8), every item gets 16px on each side, 8px below and nothing above.
        outRect.set(left, 0, right, bottom)
    }
}
