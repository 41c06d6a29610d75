/*
 * Both public starters go through the private start, which differs only in the value put under
 * MODE, so a new recognition mode needs just one more starter and string.
 */
package com.chen.module_document_scaning.tradition.ui.activity

import android.app.Activity
import android.content.Intent
import com.torvato.lib_base.activity.ExtrasScreenActivity

/** The camera screen of the recognition entries; "mode" says which recognition. The camera itself is not part of this app. */
class TakePhotoActivity : ExtrasScreenActivity("拍照识别") {
    companion object {
        /**
         * The extra's key; the values stored under it are the literals "stuff" and "picture_text"
         * passed by the starters below.
         */
        const val MODE = "mode"

        /** Recognises objects (拍照识物). */
        @JvmStatic
        fun startRecoStuff(activity: Activity) = start(activity, "stuff")

        /** Recognises the text in a picture (文字识别). */
        @JvmStatic
        fun startRecoPicText(activity: Activity) = start(activity, "picture_text")

        private fun start(activity: Activity, mode: String) {
            activity.startActivity(Intent(activity, TakePhotoActivity::class.java).putExtra(MODE, mode))
        }
    }
}
