/*
 * Shows a confirmation dialog whose title includes the remaining contact count passed to invoke.
 * Confirming asks MessageApi to send a template for the current conversation, with a prompt bound
 * to the activity. On success it tells the conversation view model to send the template message
 * and stores the returned countdown in CustomChatViewModel. Cancelling only dismisses the dialog.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.app.Dialog
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.message.mvvm.model.api.MessageApi
import com.dortano.haoban.message.mvvm.model.api.response.SendTemplateResp
import com.dortano.haoban.message.mvvm.viewmodel.vmExt.CustomChatViewModel
import com.pelveto.lib.dialog.AlertDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class ChatCountHandler(
    private val activity: ChatConversationActivity
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        AlertDialog.Builder(activity)
            .setTitle("确定联系会员，联系次数剩余${count}次")
            .setMessage("可能使用模板消息与会员主动沟通，因微信限制，请谨慎使用")
            .setPositiveButton("确定", object : AlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog) {
                    // The dialog closes before the request starts, so it stays closed whatever the
                    // request returns.
                    dialog.dismiss()
                    MessageApi.api.sendTemplate(activity.conversation.conversationId).bindPrompt(
                        activity
                    ).fullSubscribe { resp: SendTemplateResp ->
                        activity.viewModel.sendTemplateMessage()
                        // A missing chatCountdown in the response is stored as 0 rather than
                        // leaving the old value in place.
                        activity.getViewModel<CustomChatViewModel>().chatCountdown.updateValue(
                            resp.chatCountdown ?: 0L
                        )
                    }
                }
            })
            .setNegativeButton("取消", object : AlertDialog.OnClickListener {
                override fun onClick(dialog: Dialog) {
                    dialog.dismiss()
                }
            })
            .build()
            .show()
    }
}
