/*
 * Shows short messages and dialogs for one Activity: toasts through a Toast type, snackbars on the
 * activity's content view, a reused progress dialog, and confirm dialogs with cancel and OK
 * buttons. The progress dialog is created by loading and kept in a field, so dismissLoading only
 * has an effect after loading has run on this instance. Each determineDialog overload builds a new
 * dialog on every call.
 */
package com.dortano.haoban.common.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.annotation.StringRes
import com.dortano.haoban.common.R
import com.dortano.haoban.common.arms.modules.HBApp
import com.google.android.material.snackbar.Snackbar
import com.pelveto.lib.dialog.AlertDialog

class Prompt(private val activity: Activity) {

    /**
     * Null until the first loading call, then reused by later loading and dismissLoading calls.
     */
    private var progressDialog: ProgressDialog? = null

    fun prompt(text: String) {
        toast(text)
    }

    fun successToast(text: String) {
        Toast.makeSuccessToast(activity, text, 0).show()
    }

    fun errorToast(text: String) {
        Toast.makeErrorToast(activity, text, 0).show()
    }

    fun prompt(@StringRes textResource: Int) {
        // If resources comes back null, an empty text is shown.
        val text = activity.resources?.getString(textResource) ?: ""
        toast(text)
    }

    fun toast(text: String?) {
        Toast
            .makeText(HBApp.applicationContext, text ?: "", 0)
            .show()
    }

    fun toast(@StringRes text: Int) {
        Toast
            .makeText(HBApp.applicationContext, text, 0)
            .show()
    }

    fun snackBar(text: String) {
        val snackBar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            text,
            Snackbar.LENGTH_SHORT
        )
        // Finds the message view inside the snackbar so its color can be set to white before
        // show().
        val textView: TextView = snackBar.view.findViewById(R.id.snackbar_text)
        textView.setTextColor(Color.WHITE)
        snackBar.show()
    }

    fun snackBar(@StringRes textResource: Int) {
        val text = activity.resources.getString(textResource)
        snackBar(text)
    }

    fun loading(message: String) {
        // Returns without creating or showing anything once the activity is finishing or
        // destroyed.
        if (activity.isDestroyed || activity.isFinishing) return
        // Keeps an existing instance, so repeated calls reuse one dialog.
        progressDialog = progressDialog ?: ProgressDialog(activity)
        progressDialog?.run {
            show()
        }
    }

    fun dismissLoading() {
        progressDialog?.let {
            if (it.isShowing) {
                progressDialog?.dismiss()
            }
        }
    }

    fun determineDialog(
        context: Context,
        @StringRes textId: Int,
        cancelAction: () -> Unit = {},
        // last, so a caller's trailing lambda is what 确定 runs
        action: () -> Unit = {}
    ) {
        // Declared first as a nullable var so the OK lambda can refer to the dialog that build()
        // returns afterwards.
        var alertDialog: AlertDialog? = null
        alertDialog = AlertDialog.Builder(context)
            .setMessage(context.getString(textId))
            .setNegativeButton(context.getString(R.string.cancel)) {
                cancelAction.invoke()
            }
            .setPositiveButton(context.getString(R.string.ok_button)) {
                action.invoke()
                // The OK handler closes the dialog itself after running the action.
                alertDialog?.cancel()
            }.build()
        alertDialog.show()
    }

    fun determineDialog(context: Context, @StringRes title: Int, @StringRes textId: Int, action: () -> Unit) {
        var alertDialog: AlertDialog? = null
        alertDialog = AlertDialog
            .Builder(context)
            .setTitle(context.getString(title))
            .setMessage(context.getString(textId))
            .setNegativeButton(context.getString(R.string.cancel)) {
            }
            .setPositiveButton(context.getString(R.string.ok_button)) {
                action.invoke()
                alertDialog?.cancel()
            }.build()
        alertDialog.show()
    }

    fun determineDialog(
        context: Context,
        text: String,
        action: () -> Unit
    ) {
        var alertDialog: AlertDialog? = null
        alertDialog = AlertDialog.Builder(context)
            .setMessage(text)
            .setNegativeButton(context.getString(R.string.cancel)) {
            }
            .setPositiveButton(context.getString(R.string.ok_button)) {
                action.invoke()
                alertDialog?.cancel()
            }.build()
        alertDialog.show()
    }
}
