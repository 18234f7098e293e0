/*
 * Rebuilds the header row in compat on each observed change, ignoring the emitted value and
 * reading specs and widths from the fragment's current response, which must already be set when
 * the change fires. Cells go left to right: one per spec, then a price cell, then sold and stock
 * cells whose clicks open fragment tips. For example, two specs give five cells.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.Gravity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.setTint
import com.dortano.haoban.common.extension.sizeByRatio
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.helper.TableHelper
import org.jetbrains.anko.appcompat.v7._LinearLayoutCompat
import org.jetbrains.anko.appcompat.v7.linearLayoutCompat
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.setTextSizeDimen
import org.jetbrains.anko.textView

/**
 * 重建表头内容的观察者
 * @param compat 表头内容所在的布局
 */
class HorizontalScrollObserver<T>(
    private val owner: LifecycleOwner,
    private val compat: _LinearLayoutCompat,
    private val fragment: SaleDataFragment,
    private val fullHeader: View?
) : Observer<T> {
    override fun onChanged(t: T) {
        // Clearing first keeps repeated emissions from stacking a second copy of the header cells.
        compat.removeAllViews()

        /**
         * 生成每一个规格对应表头文本视图的宽度列表, 用于确定每个规格
         * 文本视图的宽度. 为了保证每一个item的表头和内容对齐, 至少
         * 应该让这里生成的列表尺寸和将会生成的表头数量一致.
         */
        val helper = TableHelper(fragment.requireContext())
        // A null response or skuTotal gives widths from an empty list; with a null response the
        // spec loop below does nothing, leaving only the three fixed cells.
        val widthArray = helper.generateWidthArray(fragment.response?.skuTotal ?: emptyList())

        /**
         * 顺次加上规格
         */
        fragment.response?.standard?.forEachIndexed { index, standard ->
            compat.apply {
                textView {
                    gravity = Gravity.CENTER
                    setTextSizeDimen(R.dimen.text_t1_12pt)
                    // A spec with a null name shows "--", so its column still takes its width.
                    text = standard.standardName ?: "--"
                }.lparams(widthArray[index].toInt(), matchParent)
            }
        }

        /**
         * 加上价格
         */
        compat.apply {
            // Unlike the spec cells, this width comes from sizeByRatio(100) rather than from the
            // width list.
            textView {
                center()
                setTextSizeDimen(R.dimen.text_t1_12pt)
                text = "\u4ef7\u683c"
            }.lparams(sizeByRatio(100), matchParent)
        }

        /**
         * 加上可点击的已售和库存表头
         */
        compat.apply {
            // Each clickable cell is a fixed-width row holding a label and a tinted warning icon,
            // so a tap anywhere in the row reaches the listener.
            linearLayoutCompat {
                gravity = Gravity.CENTER
                setOnClickListener(HorizontalScrollSoldListener(compat, fragment, fullHeader))
                textView {
                    setTextSizeDimen(R.dimen.text_t1_12pt)
                    text = "\u5df2\u552e"
                }
                imageView {
                    imageResource = R.drawable.ic_warn
                    setTint(R.color.color_89949c)
                }.lparams(dimen(R.dimen.size_11), dimen(R.dimen.size_11))
            }.lparams(dimen(R.dimen.size_77), matchParent)

            linearLayoutCompat {
                gravity = Gravity.CENTER
                setOnClickListener(HorizontalScrollStockListener(compat, fragment, fullHeader))
                textView {
                    setTextSizeDimen(R.dimen.text_t1_12pt)
                    text = "\u5e93\u5b58"
                }
                imageView {
                    imageResource = R.drawable.ic_warn
                    setTint(R.color.color_89949c)
                }.lparams(dimen(R.dimen.size_11), dimen(R.dimen.size_11))
            }.lparams(dimen(R.dimen.size_77), matchParent)
        }
        // Requests a redraw of fullHeader after the rebuild; this is skipped when fullHeader is
        // null.
        fullHeader?.invalidate()
    }
}
