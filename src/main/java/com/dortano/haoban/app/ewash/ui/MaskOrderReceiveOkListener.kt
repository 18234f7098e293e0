/*
 * Confirm button of the sign-for-receipt dialog. It marks act.orderId as received through the API;
 * on success it shows a toast and reloads the detail.
 */
package com.dortano.haoban.app.ewash.ui

import android.app.Dialog
import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.showSuccessToast
import com.pelveto.lib.dialog.AlertDialog

// 签收确认
class MaskOrderReceiveOkListener(private val act: EWashOrderDetailAct) : AlertDialog.OnClickListener {

    override fun onClick(dialog: Dialog) {
        // The dialog is cancelled before the request starts, so it stays closed even if the
        // request fails.
        dialog.cancel()
        Api.get().maskOrderReceive(act.orderId).bindPrompt(act).fullSubscribe {
            act.showSuccessToast("签收成功")
            act.refresh()
        }
    }

}
