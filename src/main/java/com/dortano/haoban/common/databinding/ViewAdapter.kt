/*
 * Data binding adapters that let layout XML set a view's background color, Z translation,
 * watermark background and click listener; the generated binding code calls each one whenever its
 * attribute's bound value changes.
 */
package com.dortano.haoban.common.databinding

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.R
import com.dortano.haoban.common.ui.drawable.WaterMarkDrawable

class ViewAdapter {

}

@BindingAdapter("backgroundColor")
fun backgroundColor(view: View, @ColorInt color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("translationZ")
fun translationz(view: View, px: Int) {
    ViewCompat.setTranslationZ(view, px.toFloat())
}

@BindingAdapter("watermark")
fun watermark(view: View, watermark: String){
    val textColor = view.resources.getColor(R.color.c6_color)
    val backgroundColor = view.context.resources.getColor(R.color.c9_color)
    view.background = WaterMarkDrawable(watermark, textColor, backgroundColor)
}

@BindingAdapter("onClick")
fun click(view: View, click: View.OnClickListener?) {
    // A null listener leaves any existing click listener in place rather than clearing it.
    click?.let {
        view.setOnClickListener(it)
    }
}
