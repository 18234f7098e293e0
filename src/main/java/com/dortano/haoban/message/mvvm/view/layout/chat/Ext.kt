/*
 * Builds chat input widgets with Anko: a private helper stacks an icon over a caption in a frame,
 * and input makes a styled multi-line EditText tied to a MutableLiveData<String>. The field is
 * filled from the LiveData first, then a watcher writes each edit back, and the caller's init
 * block runs last.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.dortano.haoban.base.base2.drawable.cornerDrawable
import com.dortano.haoban.common.extension.textSizeDip
import com.dortano.haoban.message.R
import org.jetbrains.anko.*

/**
 * Icon above a caption, centered in a frame; [init] is applied to the icon view.
 */
private fun ViewManager.actionButton(
    imageResource: Int,
    textResource: Int,
    init: (View) -> Unit = {}
): View {
    return frameLayout {
        verticalLayout {
            gravity = Gravity.CENTER
            imageView {
                init(this)
                setImageResource(imageResource)
            }.lparams(dimen(R.dimen.size_50), dimen(R.dimen.size_50)) {
                gravity = Gravity.CENTER
            }
            textView {
                gravity = Gravity.CENTER
                textSizeDimen = R.dimen.text_t2_13pt
                textColorResource = R.color.color_606266
                setText(textResource)
            }.lparams(wrapContent, wrapContent) {
                topMargin = dimen(R.dimen.size_8)
            }
        }.lparams(wrapContent, wrapContent) {
            gravity = Gravity.CENTER
        }
    }
}

fun ViewManager.input(
    input: MutableLiveData<String>,
    init: EditText.() -> Unit = {}
): EditText {

    return editText {
        this.verticalPadding = dimen(R.dimen.size_10)
        this.imeOptions = EditorInfo.IME_ACTION_SEND
        this.minHeight = dip(40)
        this.maxHeight = dip(120)
        // The multi-line flag keeps the field wrapping text; setRawInputType then gives the
        // keyboard plain text without that flag, so it shows the send action from imeOptions
        // rather than a newline key.
        this.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        this.setRawInputType(InputType.TYPE_CLASS_TEXT)
        this.textSizeDip = 17F
        this.textSizeDimen = R.dimen.text_t3_14pt
        this.horizontalPadding = dimen(R.dimen.size_10)
        this.backgroundDrawable = cornerDrawable(R.color.c7_color, R.dimen.size_5)

        // A null value leaves the field empty; otherwise the text goes in before the watcher is
        // added, so it is not written back, and the cursor is placed after the last character.
        input.value?.also { d ->
            setText(d)
            setSelection(d.length)
        }
        addTextChangedListener(InputTextWatcher1(input, init))
        init()
    }
}
