/*
 * Handles the cancel-and-rebook item: after confirmation it cancels the order and then opens the
 * confirm screen again with the same detail and store.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.app.ewash.Api
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.alert
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.navigator
import com.pelveto.lib.dialog.ActionSheetDialog

// 取消订单后重新下单选项点击事件
class CancelOrderRebookAction(private val act: EWashOrderDetailAct, private val detail: EWashOrderDetail) : ActionSheetDialog.Action {

    override fun onAction(dialog: ActionSheetDialog, item: ActionSheetDialog.Item) {
        dialog.dismiss()
        act.alert("确认取消订单", "调整重新下单") {
            it.dismiss()
            // Unlike the other cancel actions, this calls the API directly rather than
            // act.cancelOrder. The confirm screen opens and this activity finishes only in the
            // success callback, so a failed cancel leaves the user on the order detail.
            Api.get().cancelOrder(detail.orderId, "调整重新下单").bindPrompt(act).fullSubscribe {
                EWashConfirmAct.start(act.navigator, detail, act.store)
                act.finish()
            }
        }
    }

}
