/*
 * Declares the divider binding attribute for HBListItemLayout; requireAll = false lets it be bound
 * on its own.
 */
package com.dortano.haoban.common.databinding

import androidx.databinding.BindingAdapter
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout

class HBListItemLayoutAdapter

@BindingAdapter(value = ["divider"], requireAll = false)
fun setItemDecoration(listItemLayout: HBListItemLayout, set: Boolean) {

}
