package com.dortano.haoban.phonebook.mvvm.view.activity

import androidx.databinding.BindingAdapter

import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.widget.ActionView
import com.dortano.haoban.phonebook.R

/**
 * Because requireAll is true, this adapter runs only when a view sets both attributes.
 */
@BindingAdapter(requireAll = true, value = ["auditText", "auditing"])
fun setNavigationText(action: ActionView, text: CharSequence?, auditing: Boolean) {
    // While auditing, the auditing label replaces the given text.
    if (auditing) {
        action.setNavigationText(getHBApp().getString(R.string.auditing))
    } else {
        action.setNavigationText(text)
    }
}
