/*
 * Provides the voice form of the chat input bar. forInputView replaces the parent's content with a
 * single full-width, 40dp press-to-talk label that is wired to recording, while forOptionView adds
 * nothing.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat.impl

import android.view.ViewGroup

import androidx.core.view.OneShotPreDrawListener

import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.textColorStr
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.message.RecordGestureListener
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.IInputMode
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView

class VoiceMode(val act: ChatConversationActivity) : IInputMode {

    override fun forInputView(parent: ViewGroup, kl: KeyboardLayout) {

        parent.removeAllViewsInLayout()
        parent.textView {

            text = "按住 说话"
            // Runs once, just before the label first draws. If the keyboard is open it is hidden;
            // otherwise the layout's adjustAnim is called with false.
            OneShotPreDrawListener.add(this@textView) {
                if (kl.isKeyboardShow) {
                    this@textView.hideKeyBoard()
                } else {
                    kl.adjustAnim(false)
                }
            }

            center()

            textColorStr = "#555555"
            textSizeDip = 17f

            backgroundDrawable = cornerDrawable(R.color.c7_color, R.dimen.size_5)

            // Recording gestures on the label are handled by RecordGestureListener. Each finished
            // recording's output file and time are passed to the activity's sendVoiceMessage.
            RecordGestureListener.attach(
                this,
                act,
                { outputFile, time ->
                    act.sendVoiceMessage(outputFile, time)
                }
            )

            // Fills the parent's width at a fixed 40dp height, which equals the minimum height of
            // the text-mode field.
            layoutParams = ViewGroup.LayoutParams(matchParent, dip(40))
        }
    }

    override fun forOptionView(
        parent: ViewGroup,
        height: Int,
        ui: AnkoContext<ChatConversationActivity>,
        kl: KeyboardLayout
    ) {

    }
}
