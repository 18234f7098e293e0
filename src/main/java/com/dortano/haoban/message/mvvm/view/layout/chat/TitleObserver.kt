/*
 * Recomputes the toolbar title whenever the observed LiveData changes, ignoring the emitted value
 * and reading the view model's user info and conversation instead.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.widget._Toolbar
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import org.jetbrains.anko.AnkoContext

class TitleObserver<T>(
        private val lifecycleOwner: LifecycleOwner,
        private val toolbar: _Toolbar,
        private val kl: KeyboardLayout,
        private val activity: ChatConversationActivity,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>
) : Observer<T> {

    override fun onChanged(t: T) {

        // Uses the accountName of the user stored under key false; a missing map, a missing entry
        // or a null accountName falls through to the conversation.
        val title = chatLayout.viewModel.userInfoMap[false]?.run {
            accountName
        } ?: chatLayout.viewModel.conversation.run {
            // Example: a messageName of null or "" gives the conversation's title instead.
            if (messageName.isNullOrEmpty()) title else messageName
        }
        // The activity's fixTitle overrides everything; if both it and the derived title are null,
        // the toolbar shows "--".
        toolbar.title = ui.owner.fixTitle ?: title ?: "--"
    }
}
