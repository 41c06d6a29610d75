/*
 * A modal spinner dialog with one fixed message; setCancelable(false) stops back presses from
 * closing it, so only a dismiss call from code ends it.
 */
package com.torvato.module_home.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.torvato.module_home.R

/** A spinner with [message]; it can't be cancelled by the user. */
class BaseLoadProgressDialog(context: Context, message: String) : Dialog(context, R.style.BaseLoadProgressDialog) {
    init {
        setContentView(R.layout.base_load_dialog)
        findViewById<TextView>(R.id.tv_message).text = message
        setCancelable(false)
    }
}
