/*
 * Keeps at most one dialog: each showLoading dismisses the previous one before showing a
 * non-cancelable AlertDialog, and dismiss does nothing when none is shown.
 */
package me.leefeng.promptlibrary

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

/** Stand-in for the PromptDialog library (not served): a loading dialog with a message. */
class PromptDialog(private val activity: Activity) {
    private var dialog: Dialog? = null

    fun showLoading(message: String) {
        dismiss()
        dialog = AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
