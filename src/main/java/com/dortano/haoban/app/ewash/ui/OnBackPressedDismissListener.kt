/*
 * A shared, stateless dialog handler whose only action is to dismiss the dialog it receives.
 */
package com.dortano.haoban.app.ewash.ui

import android.app.Dialog
import com.pelveto.lib.dialog.AlertDialog

internal object OnBackPressedDismissListener : AlertDialog.OnClickListener {
    override fun onClick(dialog: Dialog) {
        dialog.dismiss()
    }
}
