/*
 * Mirrors an observed Boolean onto the button's enabled state, treating null as disabled.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import android.widget.Button
import androidx.lifecycle.Observer

class FeedbackActButtonEnableObserver(val button: Button): Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        button.isEnabled = t == true
    }
}
