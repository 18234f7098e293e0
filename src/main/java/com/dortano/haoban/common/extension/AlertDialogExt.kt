/*
 * Builds and shows a dialog from the pelveto AlertDialog builder. Every overload funnels into the
 * first one, which takes an optional title, message and two ButtonOption values. The other
 * overloads only choose defaults: a cancel button that dismisses, a single confirm button that
 * dismisses, or labels with raw click lambdas.
 */
package com.dortano.haoban.common.extension

import android.app.Activity
import android.app.Dialog

import com.pelveto.lib.dialog.AlertDialog

fun Activity.alert(title: String? = null,
                   message: String? = null,
                   canceledOnTouchOutside: Boolean = true,
                   op: ButtonOption? = null,
                   negOp: ButtonOption? = null) {
    with (AlertDialog.Builder(this)) {
        // One flag feeds both setCancelable here and setCanceledOnTouchOutside on the built dialog
        // below.
        setCancelable(canceledOnTouchOutside)
        // A null or empty title is left unset, and the message is treated the same way.
        if (title != null && title.isNotEmpty()) {
            setTitle(title)
        }
        if (message != null && message.isNotEmpty()) {
            setMessage(message)
        }
        if (op != null) {
            // The listener passes the dialog to the option's action, so a null action makes this
            // button do nothing here.
            setPositiveButton(op.text, AlertDialog.OnClickListener { it -> op.action?.invoke(it) })
        }
        if (negOp != null) {
            setNegativeButton(negOp.text, AlertDialog.OnClickListener { it -> negOp.action?.invoke(it) })
        }

        val dialog = build()
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.show()
    }
}

fun Activity.alert(title: String? = null,
                   message: String? = null,
                   posOp: ButtonOption? = null) {
    // Adds a cancel button that only dismisses; posOp may be null, which leaves just that button.
    alert(title, message, true, posOp, ButtonOption("取消") {
        it.dismiss()
    })
}

fun Activity.alert2(title: String? = null,
                    message: String? = null,
                    posText: String = "确定",
                    posAction: ((Dialog) -> Unit)? = {
                        it.dismiss()
                    }) {
    // Passes null for negOp, so only a positive button is added.
    alert(title, message, true,
            ButtonOption(posText, posAction), null)
}

fun Activity.alert(title: String? = null,
                   message: String? = null,
                   posText: String = "确定",
                   negText: String = "取消",
                   canceledOnTouchOutside: Boolean = true,
                   negAction: ((Dialog) -> Unit)? = null,
                   posAction: ((Dialog) -> Unit)? = null) {
    // Both buttons are always added, even when their actions are null.
    alert(title, message, canceledOnTouchOutside,
            ButtonOption(posText, posAction), ButtonOption(negText, negAction))
}
