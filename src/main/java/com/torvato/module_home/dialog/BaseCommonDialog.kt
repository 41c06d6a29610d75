/*
 * Builds a two-button confirmation dialog. The constructor sets the layout and routes both buttons
 * to whatever listener is set; setTitle, setMessage and setOnClickBottomListener each return the
 * dialog, so the calls chain before show.
 */
package com.torvato.module_home.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.torvato.module_home.R

/** A dialog with a title, a message and cancel / confirm buttons. */
class BaseCommonDialog(context: Context) : Dialog(context, R.style.BaseCustomDialog) {
    private var listener: OnClickBottomListener? = null

    init {
        setContentView(R.layout.base_custom_dialog)
        // Clicks before a listener is set do nothing, and the buttons never dismiss the dialog
        // themselves; it stays open unless the listener closes it.
        findViewById<TextView>(R.id.negtive).setOnClickListener { listener?.onNegtiveClick() }
        findViewById<TextView>(R.id.positive).setOnClickListener { listener?.onPositiveClick() }
    }

    fun setTitle(title: String): BaseCommonDialog = apply { findViewById<TextView>(R.id.title).text = title }

    fun setMessage(message: String): BaseCommonDialog = apply { findViewById<TextView>(R.id.message).text = message }

    fun setOnClickBottomListener(listener: OnClickBottomListener): BaseCommonDialog = apply { this.listener = listener }

    interface OnClickBottomListener {
        fun onPositiveClick()

        fun onNegtiveClick()
    }
}
