/*
 * Watches the chat's mode pair and, on every change, passes the container frame and keyboard
 * layout to the newly current mode (the pair's first element) so that mode can build the input
 * view.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import kotlin.Pair
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._FrameLayout

class InputViewObserver<T>(
        private val frameLayout: _FrameLayout,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>,
        private val kl: KeyboardLayout
) : Observer<Pair<IInputMode, IInputMode?>> {

    override fun onChanged(t: Pair<IInputMode, IInputMode?>) {
        // Only the first element is used; the previous mode in the second slot plays no part in
        // building the view.
        t.first.forInputView(frameLayout as ViewGroup, kl)
    }
}
