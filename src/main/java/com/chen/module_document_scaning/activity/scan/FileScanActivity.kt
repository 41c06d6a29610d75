/*
 * Builds a screen whose whole UI is the Compose FileScanScreen. It sets the status bar colour
 * first and finishes itself when the screen's trailing callback fires.
 */
package com.chen.module_document_scaning.activity.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.chen.module_document_scaning.file_scan.FileScanScreen
import com.jtkj.common.mvvm.base.BaseActivity
import com.jtkj.common.utils.MyStatusBarUtils

/**
 * @Description:文件扫描界面
 */
class FileScanActivity : BaseActivity() {
    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FileScanActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyStatusBarUtils.setStatusBar(this, "#00fff000")
        setContent {

            // onFirst and onSecond are empty here. Only the trailing lambda acts, by closing this
            // activity.
            FileScanScreen(
                onFirst = {}, onSecond = {}) {
                finish()
            }
        }


    }
}
