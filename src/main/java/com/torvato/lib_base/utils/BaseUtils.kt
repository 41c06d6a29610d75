/*
 * Status bar helpers; setStatusBarLucency only changes the bar's colour and sets no layout flags.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.graphics.Color

object BaseUtils {
    /** Makes the status bar transparent. */
    fun setStatusBarLucency(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
