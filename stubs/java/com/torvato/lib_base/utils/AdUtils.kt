/*
 * Because checkFunction calls the function on the caller's thread before returning, a click routed
 * through it starts its page within that same click.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.view.ViewGroup

/**
 * Stand-in for the ad service behind AdUtils, whose SDK can't be had here: no ad loads or shows,
 * and checkFunction runs the function at once.
 */
object AdUtils {
    fun checkFunction(context: Context, function: () -> Unit) = function()

    fun loadBannerAd(context: Context, container: ViewGroup) {}

    fun destroyBannerAd() {}

    fun loadInformationFlowAd(context: Context, container: ViewGroup) {}

    fun destroyInformationFlowAd() {}
}
