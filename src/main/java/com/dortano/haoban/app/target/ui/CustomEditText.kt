/*
 * An EditText that consumes the Back key release while focused and hides the keyboard itself; all
 * other keys go to the normal handling.
 */
package com.dortano.haoban.app.target.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.dortano.haoban.common.extension.hideKeyBoard

class CustomEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (isFocused && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            hideKeyBoard()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
