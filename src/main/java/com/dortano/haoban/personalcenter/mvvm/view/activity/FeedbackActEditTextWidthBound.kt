package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.EditText

/**
 * Stateless singleton, so one shared instance serves every EditText it is applied to.
 */
object FeedbackActEditTextWidthBound: (EditText) -> Unit {
    override fun invoke(editText: EditText) {
        // Intentionally leaves the EditText unchanged
    }

}
