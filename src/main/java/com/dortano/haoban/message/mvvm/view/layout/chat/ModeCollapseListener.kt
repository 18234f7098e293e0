/*
 * Invoked with a KeyboardLayout. If media or emoji input is active, it switches back to text
 * input, using the same get-or-create lookup of the cached TextMode as KeyboardStateListener.
 * Then, if the layout is no longer expanded, it clears the side frame's children.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.EmojiMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.MediaMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.TextMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.VoiceMode
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._FrameLayout

class ModeCollapseListener(
        private val frameLayout: _FrameLayout,
        private val thisKl: KeyboardLayout,
        private val activity: ChatConversationActivity,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>
) : Function1<KeyboardLayout, Unit> {

    override fun invoke(keyboardLayout: KeyboardLayout) {
        //直接切换到文本输入模式
        val currentMode = chatLayout.currentMode.value?.first
        // Text and voice modes are left unchanged; a null current mode (no LiveData value yet)
        // also skips the switch.
        if (currentMode is MediaMode || currentMode is EmojiMode) {
            var mode = chatLayout.modes[TextMode::class]
            if (mode == null) {
                val clazz = TextMode::class
                // clazz is fixed to TextMode::class, so this always builds a TextMode over the
                // chat's input, which the cast below relies on.
                mode = when (clazz) {
                    VoiceMode::class -> VoiceMode(ui.owner as ChatConversationActivity)
                    MediaMode::class -> MediaMode(chatLayout.layoutPlugin, ui, chatLayout.input)
                    EmojiMode::class -> EmojiMode(chatLayout.input)
                    TextMode::class -> TextMode(input = chatLayout.input)
                    else -> throw RuntimeException("can not create mode for $clazz")
                }
                chatLayout.modes[TextMode::class] = mode
            }
            (mode as TextMode).from = 0
            // from is reset before updateMode so the mode already holds 0 when it becomes current.
            chatLayout.updateMode(mode)
        }

        // This check is separate from the mode switch above, so the side frame is emptied even
        // when text or voice mode was already active.
        if (!thisKl.isExpanded) {//键盘收起需要移除侧边View
            frameLayout.removeAllViews()
        }
    }
}
