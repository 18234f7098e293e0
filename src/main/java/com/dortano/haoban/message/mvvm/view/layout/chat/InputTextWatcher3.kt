/*
 * TextWatcher that pushes the complete current text into a MutableLiveData whenever the field
 * changes.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData

class InputTextWatcher3(val inputData: MutableLiveData<String>, val init: EditText.() -> Unit) :
        TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Stores the full text, not the changed range, so an observer always sees the whole
        // string; clearing the field stores "" and notifies observers like any other edit.
        inputData.value = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


}
