/*
 * Describes one widget cover and builds the cover list for a size type; every size reuses the same
 * four drawables, and only the name prefix changes.
 */
package com.cyredex.module_itjs_widget.entity

import com.cyredex.module_itjs_widget.R

/** A widget cover: its name and its picture. */
data class CoverDataBean(val name: String, val cover: Int) {
    companion object {
        /**
         * Indexed by size type, so getCoverData accepts only 0 to 2 and throws
         * IndexOutOfBoundsException for anything else; type 1 gives names such as 中号时钟.
         */
        private val SIZES = listOf("小号", "中号", "大号")

        /** The photo, clock, countdown and steps covers of one size: 0 small, 1 medium, 2 large. */
        @JvmStatic
        fun getCoverData(type: Int): List<CoverDataBean> = listOf(
            "照片" to R.drawable.widget_cover_photo,
            "时钟" to R.drawable.widget_cover_clock,
            "倒数日" to R.drawable.widget_cover_countdown,
            "步数" to R.drawable.widget_cover_steps
        ).map { (name, cover) -> CoverDataBean(SIZES[type] + name, cover) }
    }
}
