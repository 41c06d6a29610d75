/*
 * Debounces taps with a single timestamp shared by the whole process.
 */
package com.cyredex.module_itjs_widget.utils

import android.os.SystemClock

object QuickClickUtils {
    private const val INTERVAL = 800L
    private var lastClick = 0L

    /** True for a click that comes within [INTERVAL] ms of the last one that was let through. */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // A rejected click leaves lastClick alone: clicks at 1000, 1500 and 1900 ms pass, fail,
        // then pass, since 1900 minus 1000 is 900, at least 800.
        if (now - lastClick < INTERVAL) return true
        lastClick = now
        return false
    }
}
