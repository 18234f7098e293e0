/*
 * On each change of the chat's mode pair, lets the newly current mode fill the option frame,
 * passing it the keyboard height, the Anko UI context and the keyboard layout.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import kotlin.Pair
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._FrameLayout

class OptionViewObserver<T>(
        private val frameLayout: _FrameLayout,
        private val kl: KeyboardLayout,
        private val activity: ChatConversationActivity,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>
) : Observer<Pair<IInputMode, IInputMode?>> {

    override fun onChanged(t: Pair<IInputMode, IInputMode?>) {
        // kl.keyboardHeight is read on every change rather than stored, so each mode gets the
        // height the layout holds at that moment.
        t.first.forOptionView(frameLayout as ViewGroup, kl.keyboardHeight, ui, kl);
    }
}
