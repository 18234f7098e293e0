package com.dortano.haoban.app.ewash.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.app.ewash.model.EWashOrderState
import com.dortano.haoban.common.extension.showSuccessToast

// 复制订单号点击事件
internal class CopyOrderNumberClickListener(
    private val textView: TextView,
    private val rid: Int,
    private val state: EWashOrderState,
    private val ui: EWashOrderDetailAct.OrderDetailUI,
    private val detail: EWashOrderDetail
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 复制订单号
        val clipboard = textView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies edaixiOrderNumber, not orderId, as plain text clip data with an empty label.
        // This replaces whatever the clipboard held before.
        clipboard.primaryClip = ClipData.newPlainText("", detail.edaixiOrderNumber)
        textView.context.showSuccessToast("复制成功")
    }

}
