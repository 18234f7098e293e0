/*
 * Declares how an input mode fills the chat screen: its input view goes into a parent alongside a
 * KeyboardLayout, and its option view is built into a parent at a given height.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.view.ViewGroup
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import org.jetbrains.anko.AnkoContext

interface IInputMode {
    fun forInputView(parent: ViewGroup, kl: KeyboardLayout)
    fun forOptionView(
        parent: ViewGroup,
        height: Int,
        ui: AnkoContext<ChatConversationActivity>,
        kl: KeyboardLayout
    )
}
