/*
 * Handles the action-sheet item for a member-initiated cancel: closes the sheet, asks for
 * confirmation, then calls the activity's cancelOrder with the order id and the same reason text
 * shown in the dialog.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.extension.alert
import com.pelveto.lib.dialog.ActionSheetDialog

// 用户取消订单选项点击事件
class CancelOrderByMemberAction(private val act: EWashOrderDetailAct, private val detail: EWashOrderDetail) : ActionSheetDialog.Action {

    override fun onAction(dialog: ActionSheetDialog, item: ActionSheetDialog.Item) {
        // The sheet is closed before the alert opens, so backing out of the alert does not bring
        // the sheet back.
        dialog.dismiss()
        act.alert("确认取消订单", "会员主动取消") {
            it.dismiss()
            act.cancelOrder(detail.orderId, "会员主动取消")
        }
    }

}
