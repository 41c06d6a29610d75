/*
 * Sets an activity's status bar colour from a colour string; Color.parseColor throws
 * IllegalArgumentException on text it cannot parse.
 */
package com.jtkj.common.utils

import android.app.Activity
import android.graphics.Color

object MyStatusBarUtils {
    /** Colours the status bar, [color] as "#AARRGGBB" or "#RRGGBB". */
    fun setStatusBar(activity: Activity, color: String) {
        activity.window.statusBarColor = Color.parseColor(color)
    }
}
