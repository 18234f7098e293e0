/*
 * Connects the SmartRefresh pull-to-refresh callback to the chat layout, passing every refresh
 * straight to chatLayout.onRefresh without using the RefreshLayout argument or touching keyboard
 * or mode state.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.jetbrains.anko.AnkoContext

class RefreshListener(
        private val kl: KeyboardLayout,
        private val activity: ChatConversationActivity,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>
) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {

        chatLayout.onRefresh()
    }
}
