/*
 * Handles the "other reason" cancel item: closes the sheet, asks for confirmation, then calls the
 * activity's cancelOrder with the order id and the same reason text shown in the dialog.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.extension.alert
import com.pelveto.lib.dialog.ActionSheetDialog

// 取消订单其它选项点击事件
class CancelOrderOtherAction(private val act: EWashOrderDetailAct, private val detail: EWashOrderDetail) : ActionSheetDialog.Action {

    override fun onAction(dialog: ActionSheetDialog, item: ActionSheetDialog.Item) {
        dialog.dismiss()
        act.alert("确认取消订单", "其他原因") {
            it.dismiss()
            act.cancelOrder(detail.orderId, "其他原因")
        }
    }

}
