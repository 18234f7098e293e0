/*
 * Reacts when the keyboard layout reports a keyboard show or hide, along with the keyboard height.
 * On hide, it picks a soft input mode number from the current chat mode. On show, it gets the
 * cached TextMode or creates one, resets that mode's from field to 0, and makes it current through
 * chatLayout.updateMode. It then sets the soft input mode from the reported height.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.EmojiMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.MediaMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.TextMode
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.VoiceMode
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import org.jetbrains.anko.AnkoContext

class KeyboardStateListener(
        private val thisKl: KeyboardLayout,
        private val activity: ChatConversationActivity,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>
) : Function2<KeyboardLayout, Int, Unit> {

    override fun invoke(kl: KeyboardLayout, keyboardHeight: Int) {
        // This is null while the mode LiveData has no value; on hide, a null mode goes to the else
        // branch.
        val currentMode = chatLayout.currentMode.value?.first

        if (!thisKl.isKeyboardShow) {//键盘收起

            if (currentMode is TextMode || currentMode is VoiceMode) {
                thisKl.softInputMode = 2
            } else {
                // Example: with EmojiMode current and the layout expanded, the value is 1; when
                // the layout is not expanded, nothing changes.
                if (thisKl.isExpanded) {
                    thisKl.softInputMode = 1
                }
            }

        } else {//键盘弹出

            //获取或新建文本输入模式
            var mode = chatLayout.modes[TextMode::class]
            if (mode == null) {
                val clazz = TextMode::class
                // clazz is always TextMode::class here, so only the TextMode branch runs; the
                // cache key and the cast below depend on that.
                mode = when (clazz) {
                    VoiceMode::class -> VoiceMode(ui.owner as ChatConversationActivity)
                    MediaMode::class -> MediaMode(chatLayout.layoutPlugin, ui, chatLayout.input)
                    EmojiMode::class -> EmojiMode(chatLayout.input)
                    TextMode::class -> TextMode(input = chatLayout.input)
                    else -> throw RuntimeException("can not create mode for $clazz")
                }
                // Caching the mode lets later keyboard shows and ModeCollapseListener reuse this
                // same instance.
                chatLayout.modes[TextMode::class] = mode
            }
            (mode as TextMode).from = 0
            chatLayout.updateMode(mode)
            if (thisKl.isExpanded) {
                // Example: a height of 0 gives 1 and any nonzero height gives 2; this runs only
                // while the layout is expanded.
                thisKl.setSoftInputMode(if (keyboardHeight != 0) 2 else 1)
            }
        }
    }

}
