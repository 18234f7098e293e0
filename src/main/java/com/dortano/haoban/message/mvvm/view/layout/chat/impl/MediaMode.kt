/*
 * Builds the chat composer for media input: the same draft-bound text field as the emoji mode, and
 * an option area filled by the plugin's action panel. Repeated calls reuse what is already in
 * place: the text field is refocused and the action panel toggles the soft keyboard, while
 * anything else in the parent is cleared and rebuilt. The draft LiveData is shared with whatever
 * else holds it, and parent.tag records which mode last filled the option area.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat.impl

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.common.extension.hideKeyBoard
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.common.extension.showKeyBoard
import com.dortano.haoban.message.R
import com.dortano.haoban.message.mvvm.view.activity.ChatConversationActivity
import com.dortano.haoban.message.mvvm.view.layout.chat.IChatLayoutPlugin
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

class MediaMode(
    val plugin: IChatLayoutPlugin,
    val ui: AnkoContext<ChatConversationActivity>,
    val input: MutableLiveData<String>
) : IInputMode {

    override fun forInputView(parent: ViewGroup, kl: KeyboardLayout) {
        // Only refocuses a sole existing EditText, so its draft, cursor and single TextWatcher
        // survive; other content is replaced.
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

                // Restores a kept draft with the cursor placed after its last character.
                input.value?.apply {
                    setText(this)
                    setSelection(this.length)
                }

                addTextChangedListener(object : TextWatcher {
                    // Mirrors each edit into the shared draft so the text outlives this view.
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

    /**
     * Inside this method the ui parameter shadows the constructor property of the same name, so
     * the owner activity comes from the caller's context.
     */
    override fun forOptionView(
        parent: ViewGroup,
        height: Int,
        ui: AnkoContext<ChatConversationActivity>,
        kl: KeyboardLayout
    ) {
        // The media panel is already shown: toggle the soft keyboard instead of rebuilding
        if (parent.childCount > 0 && parent.tag == MediaMode::class) {
            if (kl.isKeyboardShow) {
                ui.owner.currentFocus?.hideKeyBoard()
            } else {
                ui.owner.currentFocus?.showKeyBoard()
            }
        } else {
            parent.removeAllViewsInLayout()
            // The tag lets the next call recognise the action panel and only toggle the keyboard.
            parent.tag = MediaMode::class
            // The lambda carries the same step the emoji panel runs before its first draw: hide
            // the keyboard if it is up, otherwise call kl.adjustAnim(true).
            plugin.actionPanel(parent, ui) {
                if (kl.isKeyboardShow) {
                    ui.owner.currentFocus?.hideKeyBoard(false)
                } else {
                    kl.adjustAnim(true)
                }
            }
        }
    }
}
