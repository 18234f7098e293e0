/*
 * Pushes observed string values into an EditText, but only when that EditText is the sole child of
 * the given frame layout. Any other layout is ignored.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.widget.EditText
import androidx.lifecycle.Observer
import org.jetbrains.anko._FrameLayout

class EditTextSyncObserver(private val frameLayout: _FrameLayout) : Observer<String> {

    override fun onChanged(s: String) {
        if (frameLayout.childCount == 1
            && frameLayout.getChildAt(0) is EditText
        ) {
            val editText = frameLayout.getChildAt(0) as EditText
            // When the field already shows the value, skipping it keeps the cursor where it is
            // instead of moving it to the end.
            if (editText.text.toString() != s) {
                editText.setText(s)
                editText.setSelection(s.length)
            }
        }
    }
}
