/*
 * Shows the validation tip as the EditText's error only when the result is invalid and the field
 * already holds text, and clears the error in every other case, including a null result.
 */
package com.dortano.haoban.common.databinding

import android.text.TextUtils
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.validation.ValidationResult

object EditTextAdapter

@BindingAdapter("contentValid")
fun setTime(editText: EditText, formValid: ValidationResult?) {
    if (formValid != null &&
            !formValid.isValid &&
            !TextUtils.isEmpty(editText.text)) {
        editText.error = formValid.tip
    } else {
        editText.error = null
    }
}
