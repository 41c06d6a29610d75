/*
 * Unlike MagicIndicator's adapter, this stub lacks getIndicator and notifyDataSetChanged.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View

/** Stand-in for MagicIndicator's navigator adapter (not served): how many titles, and the view of each. */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): View
}
