/*
 * Supplies the error and empty pages for a StatusAdapter, which may wrap a RecyclerView adapter
 * and receives the openLoading flag. Each page is inflated from a fixed layout and then filled at
 * bind time from this class's mutable properties (text, an optional image and the image's vertical
 * bias), so property changes appear on the next bind.
 */
package com.dortano.haoban.common.page

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.R
import com.dortano.haoban.common.extension.inflate

/**
 * StatusAdapter 的默认实现, 可以满足大部分需求
 *
 * 可通过修改成员属性修改界面
 *
 */
open class DefaultStatusAdapter<VH : RecyclerView.ViewHolder>(
    adapter: RecyclerView.Adapter<VH>? = null,
    openLoading:Boolean = false
) : StatusAdapter<VH>(adapter,openLoading) {

    var emptyText: CharSequence = "暂无记录"

    /**
     * -1 keeps the layout's own image; any other id is set on iv_empty.
     */
    @DrawableRes
    var emptyImageRes: Int = -1

    /**
     * Set as the empty image's ConstraintLayout vertical bias, where 0 is the top and 1 the
     * bottom.
     */
    var emptyVerticalBias: Float = 0.4F

    var errorText: CharSequence = "网络已走丢，点击屏幕重新加载"

    @DrawableRes
    var errorImageRes: Int = -1

    var errorVerticalBias: Float = 0.4F

    var onErrorClickListener: () -> Unit = {}

    override fun onCreateErrorView(parent: ViewGroup): View =
        parent.inflate(R.layout.layout_cst_global_error, false)

    override fun onCreateEmptyView(parent: ViewGroup): View =
        parent.inflate(R.layout.layout_cst_global_empty, false)

    override fun onBindErrorViewHolder(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<TextView>(R.id.tv_error).text = errorText
        // The lambda reads onErrorClickListener when the view is tapped, so reassigning the
        // property takes effect without a rebind.
        holder.itemView.setOnClickListener {
            onErrorClickListener.invoke()
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_error).also { imageView ->
            if (-1 != errorImageRes) {
                imageView.setImageResource(errorImageRes)
            }
        }.layoutParams.let {
            // This cast requires iv_error to sit directly in a ConstraintLayout; any other
            // parent's layout params throw ClassCastException.
            it as ConstraintLayout.LayoutParams
        }.verticalBias = errorVerticalBias
    }

    override fun onBindEmptyViewHolder(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<TextView>(R.id.tv_empty).text = emptyText
        holder.itemView.findViewById<ImageView>(R.id.iv_empty).also { imageView ->
            if (-1 != emptyImageRes) {
                imageView.setImageResource(emptyImageRes)
            }
        }.layoutParams.let {
            it as ConstraintLayout.LayoutParams
        }.verticalBias = emptyVerticalBias
    }
}
