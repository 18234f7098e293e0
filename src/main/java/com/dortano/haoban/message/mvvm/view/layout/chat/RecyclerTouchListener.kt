/*
 * Touch listener for the message list. When a touch starts while the keyboard layout is expanded,
 * it dismisses what occupies the bottom area: the soft keyboard if it is showing, otherwise the
 * side panel through adjustAnim(false).
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import org.jetbrains.anko.AnkoContext

class RecyclerTouchListener(
        private val verticalList: RecyclerView,
        private val kl: KeyboardLayout,
        private val activity: ChatConversationActivity,
        private val chatLayout: ChatConversationLayout,
        private val ui: AnkoContext<ChatConversationActivity>
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        // Only the initial down event acts, so a drag triggers one dismissal rather than one per
        // move event.
        if (event.action == (MotionEvent.ACTION_DOWN)) {
            if (kl.isExpanded) {
                if (kl.isKeyboardShow) {
                    verticalList.hideKeyBoard(false)
                } else {
                    //收起侧边 view
                    kl.adjustAnim(false)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and its items
        // still receive touches.
        return false
    }

}
