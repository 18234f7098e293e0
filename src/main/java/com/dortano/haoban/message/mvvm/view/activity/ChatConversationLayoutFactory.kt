/*
 * Creates a ChatConversationLayout with a callback that runs initialLoad when the activity's
 * adapter holds no messages and loadBefore otherwise. The emptiness check happens each time the
 * callback fires, not when the layout is built.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.message.mvvm.view.layout.chat.ChatConversationLayout

internal class ChatConversationLayoutFactory(
    private val activity: ChatConversationActivity
) : () -> ChatConversationLayout {
    override fun invoke(): ChatConversationLayout = ChatConversationLayout(
        {
            if (activity.adapter.messages.isEmpty()) {
                activity.initialLoad()
            } else {
                activity.loadBefore()
            }
        }
    )
}
