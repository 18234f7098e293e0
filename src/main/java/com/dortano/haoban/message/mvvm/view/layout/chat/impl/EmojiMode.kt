/*
 * Builds the two halves of the chat composer for emoji input: a text field bound to the shared
 * draft LiveData, and an emoji panel whose buttons append to or trim that same draft. forInputView
 * and forOptionView each reuse what they built earlier if it is still in the parent, and otherwise
 * clear the parent and rebuild. The draft string is the only state shared between the text field
 * and the panel, and parent.tag records which mode last filled the option area.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat.impl

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.MutableLiveData
import com.dortano.emoji.EmojiPanel
import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.showKeyBoard
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.IInputMode
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * Holds the draft as a MutableLiveData so the text field and the emoji panel edit one value; a
 * null value is read as an empty draft.
 */
class EmojiMode(val input: MutableLiveData<String>) : IInputMode {

    override fun forInputView(parent: ViewGroup, kl: KeyboardLayout) {
        // A sole existing EditText is only refocused, so its text, cursor and the single
        // TextWatcher attached below stay as they are; any other content is discarded and
        // replaced.
        if (parent.childCount == 1 && parent.getChildAt(0) is EditText) {
            parent.getChildAt(0).requestFocus()
        } else {
            parent.removeAllViewsInLayout()
            parent.editText {
                verticalPadding = dimen(R.dimen.size_10)
                imeOptions = EditorInfo.IME_ACTION_SEND
                minHeight = dip(40)
                maxHeight = dip(120)
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                textSizeDip = 17f

                textSizeDimen = R.dimen.text_t3_14pt

                horizontalPadding = dimen(R.dimen.size_10)
                backgroundDrawable = cornerDrawable(R.color.c7_color, R.dimen.size_5)

                // Restores a draft kept from an earlier view with the cursor at its end; with a
                // null draft the field starts empty.
                input.value?.apply {
                    setText(this)
                    setSelection(this.length)
                }

                addTextChangedListener(object : TextWatcher {
                    // Writes every edit back to the LiveData, which keeps the draft across
                    // rebuilds of the field and gives the emoji panel the current text to append
                    // to.
                    override fun afterTextChanged(s: Editable?) {
                        input.value = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
                requestFocus()
            }
        }
    }

    override fun forOptionView(
        parent: ViewGroup,
        height: Int,
        ui: AnkoContext<ChatConversationActivity>,
        kl: KeyboardLayout
    ) {
        // The emoji panel is already shown: toggle the soft keyboard instead of rebuilding
        if (parent.childCount > 0 && parent.tag == EmojiMode::class) {
            if (kl.isKeyboardShow) {
                ui.owner.currentFocus?.hideKeyBoard(false)
            } else {
                ui.owner.currentFocus?.showKeyBoard()
            }
        } else {
            parent.removeAllViewsInLayout()
            // Tags the option area with this class so the next call takes the toggle branch; a tag
            // left by another mode fails the check and forces a rebuild.
            parent.tag = EmojiMode::class
            parent.verticalLayout {
                layoutParams = ViewGroup.LayoutParams(matchParent, height)
                // Runs once, just before the new panel is first drawn, after it has been sized to
                // the caller's height.
                doOnPreDraw {
                    if (kl.isKeyboardShow) {
                        ui.owner.currentFocus?.hideKeyBoard(false)
                    } else {
                        kl.adjustAnim(true)
                    }
                }

                ankoView({ EmojiPanel(it) }, 0) {
                    // Appends the tapped emoji's key to the draft; for example, a null draft and
                    // key "[x]" give "[x]".
                    emojiAction = {
                        input.value = "${input.value ?: ""}${it.key}"
                    }

                    // Removes the last character, or a whole trailing "[...]" emoji key
                    deleteAction = {
                        val text = input.value ?: ""
                        if (text.isNotEmpty()) {
                            // ret drops one character. For "ab[x]" the ending ']' makes
                            // substringBeforeLast return "ab"; for "ab]" with no '[' it falls back
                            // to ret, "ab"; "abc" simply becomes "ab".
                            val ret = text.substring(0, text.lastIndex)
                            if (text[text.lastIndex] == ']') {
                                input.value = text.substringBeforeLast('[', ret)
                            } else {
                                input.value = ret
                            }
                        }
                    }
                }.lparams(matchParent, matchParent)

                frameLayout {
                    textView("发送") {
                        textColorResource = R.color.main_color_448cfa

                        textSizeDimen = R.dimen.text_t4_15pt
                    }.lparams(wrapContent, dimen(R.dimen.size_20)) {
                        gravity = Gravity.END
                    }
                }.lparams(matchParent, wrapContent)
            }
        }
    }
}
