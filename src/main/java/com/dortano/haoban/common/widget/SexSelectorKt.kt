@file:JvmName("SexSelectorKt")

package com.dortano.haoban.common.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter(value = ["height", "width"])
fun setWidth(sexSelector: SexSelector, height: Float, width: Float) {
    // Both buttons end up sharing this one params object. Values are pixels with the fraction
    // dropped.
    val params = sexSelector.femaleView!!.layoutParams

    params.width = width.toInt()
    params.height = height.toInt()

    sexSelector.maleView?.layoutParams = params
    sexSelector.femaleView?.layoutParams = params
}

@BindingAdapter("sex")
fun setSex(view: SexSelector, sex: Int) {
    view.sex = sex
}

/**
 * Data binding reads sex through this after sexAttrChanged fires.
 */
@InverseBindingAdapter(attribute = "sex", event = "sexAttrChanged")
fun sexChanged(view: SexSelector) = view.sex

@BindingAdapter(value = ["sexAttrChanged"], requireAll = false)
fun setListeners(sexSelector: SexSelector, inverseBindingListener: InverseBindingListener?) {
    // Each call adds another listener, and none are removed.
    sexSelector.addSexSelectorListener {
        inverseBindingListener?.onChange()
    }
}
