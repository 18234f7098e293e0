/*
 * Supplies a ConstraintSet builder block that lays out the chat input row from left to right:
 * voice button, input frame, emoji button and add button. The input frame spans the parent's full
 * height between the voice and emoji buttons. Each button's bottom sits 6dp above the input's
 * bottom edge, so the buttons follow that edge rather than the parent. Horizontal gaps are 10dp,
 * converted to pixels through the constraint layout's dip.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.content.Context
import android.widget.FrameLayout
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout._ConstraintLayout
import org.jetbrains.anko.dip

class InputLayoutConstraints(
    val constraintLayout: _ConstraintLayout,
    val input: FrameLayout,
    private val chatLayout: ChatConversationLayout,
    private val ui: AnkoContext<Context>,
    private val keyboardLayout: KeyboardLayout
) : (ConstraintSetBuilder) -> Unit {

    // A target id of 0 refers to the parent layout
    override fun invoke(builder: ConstraintSetBuilder) {
        with(builder) {
            // The voice button is anchored only to the parent start and the input bottom, and
            // nothing on its right constrains it back.
            chatLayout.voiceButton {
                connect(
                    BOTTOM to BOTTOM of input margin constraintLayout.dip(6),
                    START to START of 0 margin constraintLayout.dip(10)
                )
            }

            input {
                connect(
                    BOTTOM to BOTTOM of 0,
                    TOP to TOP of 0,
                    START to END of chatLayout.voiceButton margin constraintLayout.dip(10),
                    END to START of chatLayout.emojiButton
                )
            }

            // The input, emoji button and add button link to each other in both directions, and
            // the add button is pinned 10dp from the parent end. Horizontal placement therefore
            // resolves between the voice button and the right edge.
            chatLayout.emojiButton {
                connect(
                    BOTTOM to BOTTOM of input margin constraintLayout.dip(6),
                    START to END of input margin constraintLayout.dip(10),
                    END to START of chatLayout.addButton
                )
            }

            chatLayout.addButton {
                connect(
                    BOTTOM to BOTTOM of input margin constraintLayout.dip(6),
                    START to END of chatLayout.emojiButton margin constraintLayout.dip(10),
                    END to END of 0 margin constraintLayout.dip(10)
                )
            }
        }
    }
}
