/*
 * Keeps the voice toggle image's selected state in step with the chat's input mode: on each
 * change, the image is selected only when the current mode is a VoiceMode.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.impl.VoiceMode
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import kotlin.Pair
import org.jetbrains.anko.AnkoContext

class VoiceSelectedObserver<T>(
        private val imageView: ImageView,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>,
        private val kl: KeyboardLayout
) : Observer<Pair<IInputMode, IInputMode>> {

    override fun onChanged(t: Pair<IInputMode, IInputMode>) {
        // Reads chatLayout.currentMode rather than the pair passed in; when that has no value, the
        // elvis yields false and the image is unselected.
        imageView.isSelected = chatLayout.currentMode.value?.let {
            it.first is VoiceMode
        } ?: false
    }
}
