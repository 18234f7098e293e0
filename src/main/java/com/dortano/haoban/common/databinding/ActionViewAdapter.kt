/*
 * Lets layouts set an ActionView's navigation text through the navigationText binding attribute,
 * passing a null text on as it is.
 */
package com.dortano.haoban.common.databinding

import androidx.databinding.BindingAdapter

import com.dortano.haoban.common.widget.ActionView

// 数据绑定适配器
@BindingAdapter("navigationText")
fun setNavigationText(action: ActionView, text: CharSequence?) {
    action.setNavigationText(text)
}
