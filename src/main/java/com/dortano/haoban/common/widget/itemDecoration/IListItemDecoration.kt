/*
 * Declares onDraw and onDrawOver hooks that let a decoration paint on an HBListItemLayout's
 * canvas, as RecyclerView.ItemDecoration does for lists.
 */
package com.dortano.haoban.common.widget.itemDecoration

import android.graphics.Canvas

import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout

interface IListItemDecoration {

    fun onDraw(canvas: Canvas, listItemLayout: HBListItemLayout)


    fun onDrawOver(canvas: Canvas, listItemLayout: HBListItemLayout)
}
