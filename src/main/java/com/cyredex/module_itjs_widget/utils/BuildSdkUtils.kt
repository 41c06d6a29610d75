/*
 * Reports whether the device runs API 29 (Q) or newer, checked again on each read.
 */
package com.cyredex.module_itjs_widget.utils

import android.os.Build

object BuildSdkUtils {
    val isAndroidQ: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
