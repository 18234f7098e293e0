/*
 * Declares hooks that extend a chat screen's layout: setup with the activity, title content, a
 * menu click at an anchor view, an action panel built into a parent, and input-layout handling.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.view.View
import android.view.ViewGroup
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout

interface IChatLayoutPlugin {
    fun init(activity: ChatConversationActivity)
    fun titleView(linearLayout: _LinearLayout)
    fun titleMenuClick(act: ChatConversationActivity, anchor: View)

    fun actionPanel(
        parent: ViewGroup,
        ui: AnkoContext<ChatConversationActivity>,
        onPresDrawAction: () -> Unit
    )

    fun inputLayoutHandler(inputLayout: View)
}
