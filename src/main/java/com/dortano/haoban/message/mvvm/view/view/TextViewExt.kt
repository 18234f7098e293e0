/*
 * Provides a data-binding adapter for the "message" attribute that sets a TextView's color and
 * shows the bound IMMessage in abbreviated form.
 */
package com.dortano.haoban.message.mvvm.view.view

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.R
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.abbreviation
import org.jetbrains.anko.setTextColorResource

class TextViewExt

@BindingAdapter(value = ["message"], requireAll = false)
fun showMessge(textView: TextView, message: IMMessage?) {
    textView.setTextColorResource(
        when (message?.msgType) {
            "text" -> R.color.c3_color
            else -> R.color.c3_color
        }
    )
    // A null message gives null text, which clears whatever the view showed before.
    textView.text = message?.abbreviation()
}
