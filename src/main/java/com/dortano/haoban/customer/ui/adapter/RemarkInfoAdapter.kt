/*
 * Shows a mixed list for the remark section in a RecyclerView: a header row, tag groups laid out
 * in a grid, single remarks with a delete button, and an empty-state tip. getItemViewType picks
 * the row type from each item's runtime class, onCreateViewHolder inflates the matching holder,
 * and onBindViewHolder casts it to VH and binds the item. data must be assigned before the adapter
 * is first queried. Tag TextViews go into a shared cache: recycled tag rows hand their children
 * back to it, and binding tag rows take from it before creating new ones.
 */
package com.dortano.haoban.customer.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.common.extension.center
import com.dortano.haoban.common.extension.setTextSizeDip
import com.dortano.haoban.common.extension.toDate
import com.dortano.haoban.common.widget.GridLayout
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.common.VH
import com.dortano.haoban.customer.model.RemarkModel
import com.dortano.haoban.customer.ui.fm.CSTRemarkInfoFm
import java.util.LinkedList
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.verticalMargin

/**
 * 描述：备注模块数据列表
 * @property data ArrayList<Any>
 * @property bottomMargin Int
 * @property onRemarkDelete Function4<RemarkModel.Remark, Int, MutableList<Any>, RemarkInfoAdapter, Unit>
 * @constructor
 */
class RemarkInfoAdapter(val bottomMargin: Int, val onRemarkDelete: (RemarkModel.Remark, Int, MutableList<Any>, RemarkInfoAdapter) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder, so each
     * must be distinct.
     */
    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_TAG = 2
        const val TYPE_REMARK = 3
        const val TYPE_EMPTY = 4
    }

    /**
     * Reading this before it is assigned, as getItemCount does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ArrayList<Any>

    /**
     * 缓存TextView
     */
    private val cache = LinkedList<TextView>()

    /**
     * Each branch inflates with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEAD -> HeadVH(LayoutInflater.from(parent.context).inflate(R.layout.item_cst_remark_info_head, parent, false))
            TYPE_TAG -> TagVH(LayoutInflater.from(parent.context).inflate(R.layout.item_cst_remak_tag, parent, false), cache)
            TYPE_REMARK -> RemarkVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cst_remark_remark, parent, false),
                onRemarkDelete,
                this
            )
            TYPE_EMPTY -> EmptyVH(LayoutInflater.from(parent.context).inflate(R.layout.layout_global_item_empty, parent, false))
            else -> RemarkVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cst_remark_remark, parent, false),
                onRemarkDelete,
                this
            )
        }
    }

    /**
     * Every position counts as one row, including the header and empty items.
     */
    override fun getItemCount() = data.size

    /**
     * The cast is unchecked and works only because every holder built here implements VH for its
     * item type. With 5 items, position 4 gets bottomMargin and positions 0 to 3 get 0; the reset
     * is needed because a reused holder would otherwise keep a margin from an earlier last-row
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VH<Any>).bind(data[position])
        if (position == itemCount - 1) {//如果是最后一个, 加上bottomMargin
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
        } else {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
    }

    /**
     * The grid's TextViews are collected first and removed afterwards, so the loop still sees all
     * children and the cached views have no parent when another tag row adds them again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TagVH) {
            with(holder.gridLayout) {
                for (i in 0 until childCount) {
                    cache.add(getChildAt(i) as TextView)
                }
            }
            holder.gridLayout.removeAllViews()
        }
    }

    /**
     * Head and Empty come from the fragment, TagGroup from the model; any other item, including an
     * unexpected type, is bound as a remark.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is CSTRemarkInfoFm.Head -> TYPE_HEAD
        is RemarkModel.TagGroup -> TYPE_TAG
        is CSTRemarkInfoFm.Empty -> TYPE_EMPTY
        else -> TYPE_REMARK
    }

    class HeadVH(v: View) : RecyclerView.ViewHolder(v), VH<CSTRemarkInfoFm.Head> {

        /**
         * The click listener is set again on every bind, so it always calls the click of the
         * current model.
         */
        override fun bind(model: CSTRemarkInfoFm.Head) {
            itemView.findViewById<TextView>(R.id.tv_title).text = model.title
            with(itemView.findViewById<TextView>(R.id.tv_edit)) {
                text = model.lable
                setOnClickListener { model.click() }
                isEnabled = model.visible
                // INVISIBLE keeps the edit label's space in the row, and isEnabled false blocks
                // clicks while it is hidden.
                visibility = if (model.visible) View.VISIBLE else View.INVISIBLE
                setCompoundDrawablesWithIntrinsicBounds(model.resId, 0, 0, 0)
            }
        }
    }

    class TagVH(v: View, val cache: LinkedList<TextView>) : RecyclerView.ViewHolder(v),
        VH<RemarkModel.TagGroup> {

        val tv_title: TextView = itemView.findViewById(R.id.tv_title)
        val gridLayout: GridLayout = itemView.findViewById(R.id.flowLayout)
        val line: View = itemView.findViewById(R.id.line)

        override fun bind(model: RemarkModel.TagGroup) {
            tv_title.text = model.tagsName
            // A null childList leaves the grid empty. pollFirst returns null on an empty cache, so
            // a new view is created only when no pooled one is left.
            model.childList?.forEach { child ->
                val textView = cache.pollFirst() ?: createTagView(gridLayout)
                textView.text = child.tagsName
                gridLayout.addView(textView)
            }
            // Only the last group gets the rounded bottom background and 10dp bottom padding; the
            // else branch resets both for holders reused from a last group.
            if (model.isLast) {//是最后一组
                itemView.setBackgroundResource(R.drawable.shape_white_bottom_radius)
                itemView.bottomPadding = itemView.context.dip(10)
            } else {
                itemView.bottomPadding = 0
                itemView.setBackgroundColor(Color.WHITE)
            }
        }

        /**
         * Builds a tag cell 36dp high and as wide as its parent, with 8dp side padding, 5dp top
         * and bottom margins and text cut to two lines.
         */
        private fun createTagView(parent: ViewGroup): TextView {
            return TextView(parent.context).also {
                val hPadding = parent.context.dip(8)
                it.horizontalPadding = hPadding
                it.setTextSizeDip(12f)
                it.maxLines = 2
                it.textColorResource = R.color.deep_green
                it.center()
                it.ellipsize = TextUtils.TruncateAt.END
                it.backgroundResource = R.drawable.shape_green_radius
                val height = parent.context.dip(36)
                it.layoutParams =
                    ViewGroup.MarginLayoutParams(matchParent, height).also { lp ->
                        lp.verticalMargin = parent.context.dip(5)
                    }
            }
        }
    }

    class RemarkVH(
        v: View,
        val onRemarkDelete: (RemarkModel.Remark, Int, MutableList<Any>, RemarkInfoAdapter) -> Unit,
        val adapter: RemarkInfoAdapter
    ) : RecyclerView.ViewHolder(v), VH<RemarkModel.Remark> {
        private val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        private val tv_date = itemView.findViewById<TextView>(R.id.tv_date)
        private val tv_content = itemView.findViewById<TextView>(R.id.tv_content)
        private val iv_delete = itemView.findViewById<View>(R.id.iv_delete)

        override fun bind(model: RemarkModel.Remark) {
            tv_name.text = model.storeName + "-" + model.clerkName
            tv_date.text = model.createTime.toDate("yyyy-MM-dd")
            tv_content.text = model.remark
            // adapterPosition is read when the click happens, not at bind time, so it reflects
            // later inserts and removals; the callback gets the live data list and this adapter.
            iv_delete.setOnClickListener {
                onRemarkDelete(model, adapterPosition, adapter.data, adapter)
            }
            // Only the last remark gets the rounded bottom background; the else branch resets the
            // white background for reused holders.
            if (model.isLast) {//是最后一条
                itemView.setBackgroundResource(R.drawable.shape_white_bottom_radius)
            } else {
                itemView.setBackgroundColor(Color.WHITE)
            }
        }
    }

    class EmptyVH(v: View) : RecyclerView.ViewHolder(v),
        VH<CSTRemarkInfoFm.Empty> {

        override fun bind(model: CSTRemarkInfoFm.Empty) {
            itemView.findViewById<TextView>(R.id.tv_tip).text = model.tip
        }
    }
}
