/*
 * Declares a titled screen with a static starter that opens it through an explicit intent carrying
 * no extras.
 */
package com.chen.module_document_scaning.activity.image

import android.app.Activity
import android.content.Intent
import com.dev.module_image_processing.R
import com.torvato.lib_base.activity.ExtrasScreenActivity

/** 水印去除: the screen the scanning page opens; the removal tools are not part of this app. */
class WatermarkRemoveActivity : ExtrasScreenActivity() {
    /**
     * The title comes from the image processing module's string resources, not from this module's
     * own.
     */
    override fun screenTitle(): String = getString(R.string.watermark_remove)

    companion object {
        // JvmStatic lets Java callers write WatermarkRemoveActivity.start directly.
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WatermarkRemoveActivity::class.java))
        }
    }
}
