/*
 * Cancel button of the sign-for-receipt dialog: closes the dialog and sends no request.
 */
package com.dortano.haoban.app.ewash.ui

import android.app.Dialog
import com.pelveto.lib.dialog.AlertDialog

// 签收取消
object MaskOrderReceiveCancelListener : AlertDialog.OnClickListener {

    override fun onClick(dialog: Dialog) {
        dialog.cancel()
    }

}
