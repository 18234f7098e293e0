/*
 * An edit text with a transparent background that reports delete-key events to a listener. It
 * wraps the framework's input connection, so every key event the keyboard sends through it reaches
 * the listener first and then the normal handling. Some soft keyboards delete by calling
 * deleteSurroundingText rather than sending keys. A one-character backspace of that kind is turned
 * into a DEL down/up pair, so the listener sees it too.
 */
package com.dortano.haoban.common.widget.verification

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

import com.dortano.haoban.common.R

/**
 * 辅助的输入框
 */
class HelperEditText : AppCompatEditText {

    // 删除键监听
    private var keyListener: View.OnKeyListener? = null

    constructor(context: Context) : super(context) {
        setBackgroundResource(R.color.transparent)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundResource(R.color.transparent)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.color.transparent)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection = super.onCreateInputConnection(outAttrs)
        return MyInputConnection(connection, true)
    }

    /**
     * 设置删除事件监听
     */
    fun setDeleteEventListener(listener: View.OnKeyListener) {
        this.keyListener = listener
    }

    private inner class MyInputConnection(target: InputConnection, mutable: Boolean) : InputConnectionWrapper(target, mutable) {
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (keyListener != null) {
                // The listener's return value is ignored, so it cannot consume the event, which
                // always continues to super.
                keyListener!!.onKey(this@HelperEditText, event.keyCode, event)
            }
            return super.sendKeyEvent(event)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // When beforeLength is 1 and afterLength is 0, the delete becomes a single DEL
            // press, so the delete listener also fires. The key-up is sent only if the key-down
            // returns true.
            if (beforeLength == 1 && afterLength == 0) {
                // 以删除键的按下和抬起事件代替删除操作
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
            // Other deletes, such as several characters at once or text after the cursor, bypass
            // the listener.
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

}
