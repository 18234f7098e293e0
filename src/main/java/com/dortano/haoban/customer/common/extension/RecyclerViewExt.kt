/*
 * Adds a divider decoration to a RecyclerView, by default 1 dp thick in a fixed color, for
 * vertical lists.
 */
package com.dortano.haoban.customer.common.extension

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.widget.DividerItemDecoration

fun RecyclerView.addLine(
    @ColorInt color: Int = 0xFFF6F6F8.toInt(),
    size: Int = context.dp2px(1).toInt(),
    orientation: Int = RecyclerView.VERTICAL
) {
    // This appends another decoration rather than replacing an existing one.
    addItemDecoration(
        DividerItemDecoration(color, size, orientation)
    )
}
