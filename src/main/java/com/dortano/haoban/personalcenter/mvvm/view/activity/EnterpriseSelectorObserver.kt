/*
 * Shows each HBEnterprise's enterpriseName in the text view. A null name shows "--", and a null
 * value empties the text.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.TextView

import androidx.lifecycle.Observer

import com.dortano.haoban.base.entitiy.HBEnterprise

class EnterpriseSelectorObserver<T> constructor(
    private val textView: TextView,
    private val owner: EnterpriseSelectorComponent
) : Observer<T> {
    override fun onChanged(enterprise: T?) {
        if (enterprise == null) {
            textView.text = ""
            return
        }
        enterprise as HBEnterprise

        val text = enterprise.enterpriseName ?: "--"
        // Skips setText when the view already holds the same text.
        if (text != textView.text) {
            textView.text = text
        }
    }
}
