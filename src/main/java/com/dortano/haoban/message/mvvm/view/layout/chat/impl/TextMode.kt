/*
 * Provides the text-entry form of the chat input bar by placing a single EditText into the parent
 * given to forInputView. The draft lives in the shared input LiveData. The field is filled from it
 * when built and writes back on every edit, so the text survives switching to another mode and
 * back. showKeyBoard decides whether the keyboard opens once the new field is about to draw.
 * Setting from to CALLBACK makes forInputView do nothing.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat.impl

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.showKeyBoard
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.IInputMode
import com.dortano.haoban.message.mvvm.view.view.KeyboardLayout

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.verticalPadding

class TextMode(
    var showKeyBoard: Boolean = false,
    var from: Int = OTHER,
    val input: MutableLiveData<String>
) : IInputMode {

    companion object {
        const val CALLBACK = 0
        const val OTHER = 1
    }

    override fun forInputView(parent: ViewGroup, kl: KeyboardLayout) {

        // When from is CALLBACK the parent is left untouched, so whatever view it already holds
        // stays and no keyboard is requested.
        if (from == CALLBACK) return

        //如果从输入模式下来，就不rebuild布局，否则rebuild
        if (parent.childCount == 1 && parent.getChildAt(0) is EditText) {

            // Reusing the existing field keeps its text and cursor. Here the keyboard is requested
            // regardless of showKeyBoard.
            parent.getChildAt(0).showKeyBoard()

        } else {
            // Clears any view left by another mode so the EditText becomes the only child, which
            // is what the reuse check above looks for on the next call.
            parent.removeAllViewsInLayout()
            parent.editText {

                verticalPadding = dimen(R.dimen.size_10)
                imeOptions = EditorInfo.IME_ACTION_SEND
                minHeight = dip(40)
                maxHeight = dip(120)
                setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                textSizeDip = 17f
                textSizeDimen = R.dimen.text_t3_14pt
                horizontalPadding = dimen(R.dimen.size_10)
                backgroundDrawable = cornerDrawable(R.color.c7_color, R.dimen.size_5)

                // Restores the stored draft and moves the cursor to its end. This runs before the
                // watcher is attached, so the restore itself does not write back to input.
                input.value?.apply {
                    setText(this)
                    setSelection(this.length)
                }

                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        input.value = s.toString()
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })

            }.apply {
                // Delays the keyboard request until just before the new field first draws, after
                // it is attached. The listener removes itself after that one run.
                OneShotPreDrawListener.add(this) {
                    if (showKeyBoard) {
                        showKeyBoard()
                    }
                }
            }
        }

    }

    override fun forOptionView(
        parent: ViewGroup,
        height: Int,
        ui: AnkoContext<ChatConversationActivity>,
        kl: KeyboardLayout
    ) {

    }

    override fun toString(): String {
        return "TextMode(showKeyBoard=$showKeyBoard, from=$from)"
    }
}
