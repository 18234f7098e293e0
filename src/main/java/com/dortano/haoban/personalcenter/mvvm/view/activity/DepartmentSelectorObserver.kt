/*
 * Shows the name of each Department from the observed LiveData in the text view. When the value is
 * null, the text is emptied.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.TextView

import androidx.lifecycle.Observer

import com.dortano.haoban.personalcenter.mvvm.model.Department

class DepartmentSelectorObserver<T> constructor(
    private val textView: TextView,
    private val owner: DepartmentSelectorComponent
) : Observer<T> {
    override fun onChanged(department: T?) {
        if (department == null) {
            textView.text = ""
            return
        }
        // A non-null value that is not a Department fails here with ClassCastException.
        department as Department

        val text = department.getName()
        // Sets the text only when it differs from what the view already holds.
        if (text != textView.text) {
            textView.text = text
        }
    }
}
