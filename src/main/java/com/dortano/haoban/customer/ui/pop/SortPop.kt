/*
 * Shows a list of T items in an XPop anchored to a view and highlights one item as the current
 * choice. The caller sets converter, attach, activity and both listeners, and then calls show. The
 * first show builds the pop, wires its RecyclerView to Adapter and copies onDismissListener into
 * the pop. A row click asks helper to select that row, which recolours rows through onSelect and
 * onUnSelect. It then reports the item, its position, the selection result and this SortPop to
 * onItemClickListener.
 */
package com.dortano.haoban.customer.ui.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.horizontalPadding
import com.dortano.haoban.common.ui.adapter.SingleChooseHelper
import com.dortano.haoban.common.ui.pop.XPop
import com.dortano.haoban.common.util.DensityUtils
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.common.extension.addLine

class SortPop<T> {

    /**
     * The pop is built on first access, so activity and attach must be set before show, dismiss or
     * isShow is first called.
     */
    private val pop by lazy {
        XPop.Builder()
                .setActivity(activity)
                .setLayoutResId(R.layout.layout_limit_height_rv)
                .setAttachView(attach)
                .build()
    }

    /**
     * @param converter 数据转换器，将指定的类型转换为pop中显示的数据
     */
    lateinit var converter: (T) -> CharSequence
    lateinit var attach: View
    lateinit var activity: Activity
    /**
     * This is copied into the pop only on the first show, so assigning it afterwards does not
     * reach the pop.
     */
    lateinit var onDismissListener: () -> Unit
    lateinit var onItemClickListener: (T, Int, Boolean, SortPop<T>) -> Unit

    private var initialized = false
    private var recyclerView: RecyclerView? = null

    /**
     * Before the first show this only stores the list, which the adapter reads once it is created.
     * After that, every assignment makes all rows rebind.
     */
    var data: List<T>? = null
        set(value) {
            field = value
            if (recyclerView != null) {
                recyclerView!!.adapter?.notifyDataSetChanged()
            }
        }

    val helper = object : SingleChooseHelper<RecyclerView.ViewHolder>() {

        val selectedBackgroundColor = Color.parseColor("#F0F2F5")
        val selectedTextColor = Color.parseColor("#448CFA")
        val plainTextColor = Color.parseColor("#222222")

        override fun onUnSelect(vh: RecyclerView.ViewHolder) {
            (vh.itemView as TextView).let {
                it.setBackgroundColor(Color.WHITE)
                it.setTextColor(plainTextColor)
            }
        }

        override fun onSelect(vh: RecyclerView.ViewHolder) {
            (vh.itemView as TextView).let {
                it.setBackgroundColor(selectedBackgroundColor)
                it.setTextColor(selectedTextColor)
            }
        }
    }

    fun show() {
        // Set-up runs once; later calls only reopen the same pop and RecyclerView.
        if (!initialized) {
            recyclerView = pop.target.findViewById(R.id.rv)
            recyclerView!!.addLine()
            recyclerView!!.adapter = Adapter()
            pop.onDismissListener = onDismissListener
            initialized = true
        }
        pop.show()
    }

    fun dismiss() {
        pop.hide()
    }

    fun isShow(): Boolean {
        return pop.isShow
    }

    /**
     * Rows are plain TextViews, so helper and onBindViewHolder can cast itemView directly.
     * H_PADDING and ITEM_HEIGHT must already hold pixel values, and onCreateViewHolder resolves
     * them before calling this.
     */
    private fun createItemView(ctx: Context): TextView {
        val itemTv = AppCompatTextView(ctx)
        itemTv.gravity = Gravity.CENTER_VERTICAL
        itemTv.background = ColorDrawable(Color.WHITE)
        itemTv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ITEM_HEIGHT)
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        itemTv.horizontalPadding(H_PADDING)
        return itemTv
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The dp sizes are converted to pixels once, and every SortPop reuses the results
            // afterwards.
            if (-1 == H_PADDING) {
                H_PADDING = DensityUtils.dip2px(parent.context, 10.0f)
            }

            if (-1 == ITEM_HEIGHT) {
                ITEM_HEIGHT = DensityUtils.dip2px(parent.context, 50.0f)
            }

            val itemview = createItemView(parent.context)
            return object : RecyclerView.ViewHolder(itemview) {}
        }

        override fun getItemCount() = data?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            helper.bind(holder)
            // data is non-null here because getItemCount returns 0 when it is null, so no row is
            // bound.
            val data = data!![position]
            (holder.itemView as TextView).text = converter(data)
            // adapterPosition is read at click time rather than taken from the bound position, so
            // it follows later list changes. The third argument is whatever helper.trySelect
            // returns.
            holder.itemView.setOnClickListener {
                val selected = helper.trySelect(holder)
                onItemClickListener(data, holder.adapterPosition, selected, this@SortPop)
            }
        }
    }

    companion object {
        /**
         * These are shared by all instances; -1 marks a size that has not yet been converted to
         * pixels.
         */
        var H_PADDING = -1
        var ITEM_HEIGHT = -1
    }
}
