/*
 * Supplies a blank spacer row for MultiTypeAdapter: onCreateViewHolder builds a bare full-width
 * View, and onBindViewHolder sizes and colours it from the bound Option.
 */
package com.dortano.haoban.common.page

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.common.util.DensityUtils

/**
 * 分隔类型
 */
class SpaceType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, SpaceType.Option> {

    /**
     * Default height is DensityUtils.dip2px applied to 10f; the default background 0 is a fully
     * transparent ARGB colour.
     */
    data class Option(
            /*
             * 高度
             */
            val height: Int = DensityUtils.dip2px(dpValue = 10f),
            /*
             * 背景色
             */
            @ColorInt val background: Int = 0)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * The view starts at zero height, so it takes no space until onBindViewHolder sets a
         * height.
         */
        return object : RecyclerView.ViewHolder(View(parent.context).apply {
            this.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    0)
        }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Option) {
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).height = item.height
        holder.itemView.setBackgroundColor(item.background)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
