/*
 * Renders one customer's consumption record as a single mixed list. The adapter reads each entry
 * of data, maps its class to one of six view types, inflates the matching layout for that type,
 * and binds the entry through the holder's IVH implementation. The empty row is the one holder
 * without IVH, so its text is set directly in onBindViewHolder. ScoreVH only ever turns rows
 * visible and onViewRecycled turns them all invisible again, so the two work as a pair.
 */
package com.dortano.haoban.customer.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadGoodsImage
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.databinding.ItemCstConsumeRecordGoodsBinding
import com.dortano.haoban.customer.model.ConsumeInfoModel.Body
import com.dortano.haoban.customer.ui.fm.CSTConsumeRecordFm.Empty
import com.dortano.haoban.customer.ui.fm.CSTConsumeRecordFm.GoodsTail
import com.dortano.haoban.customer.ui.fm.CSTConsumeRecordFm.Header
import com.dortano.haoban.customer.ui.fm.CSTConsumeRecordFm.Score
import com.dortano.haoban.customer.ui.fm.CSTConsumeRecordFm.Tail

import java.util.LinkedList

class ConsumeRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the entries in display order, and positions index straight into this list. Any change
     * to it needs a matching notify call for the view to follow.
     */
    val data = LinkedList<Any>()

    var bottomMargin: Int = 0

    companion object {
        const val TYPE_HEAD = 1
        const val TYPE_BODY = 2
        const val TYPE_GOODS_TAIL = 3
        const val TYPE_SCORE = 4
        const val TYPE_TAIL = 5
        const val TYPE_EMPTY = 6
    }

    /**
     * Picks the view type from the item's class. Anything that is not Header, Body, GoodsTail,
     * Score or Empty falls to TYPE_TAIL, and TailVH then binds it as Tail, so data must hold only
     * these six classes.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return when (item) {
            is Header -> TYPE_HEAD
            is Body -> TYPE_BODY
            is GoodsTail -> TYPE_GOODS_TAIL
            is Score -> TYPE_SCORE
            is Empty -> TYPE_EMPTY
            else -> TYPE_TAIL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The empty state gets a plain holder that does not implement IVH, so onBindViewHolder
            // recognises it by view type instead.
            TYPE_EMPTY -> {
                val v = parent.inflate(R.layout.layout_cst_global_empty_scroll, false)
                object : RecyclerView.ViewHolder(v) {
                    private val parent = parent
                }
            }
            TYPE_HEAD -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cst_comsume_record_head, parent, false)
                HeadVH(v)
            }
            TYPE_BODY -> {
                val v = DataBindingUtil.inflate<ItemCstConsumeRecordGoodsBinding>(LayoutInflater.from(parent.context), R.layout.item_cst_consume_record_goods, parent, false)
                BodyVH(v)
            }
            TYPE_GOODS_TAIL -> {
                val v = parent.inflate(R.layout.item_cst_consume_record_goods_tail, false)
                GoodsTailVH(v)
            }
            TYPE_SCORE -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cst_consume_record_score, parent, false)
                ScoreVH(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_cst_consume_record_tail, parent, false)
                TailVH(v)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The unchecked cast holds because each view type's holder is built for the same class
        // that getItemViewType matched. The item handed over therefore has the type that holder's
        // bind expects.
        if (holder is IVH<*>)
            (holder as IVH<Any>).bind(item)
        else {
            // Only the empty holder reaches this branch, and it always gets the same fixed
            // message.
            if (holder.itemViewType == TYPE_EMPTY) {
                val tv = holder.itemView.findViewById<TextView>(R.id.tv_empty)
                tv.text = "暂无消费信息"
            }
        }
    }

    /**
     * ScoreVH.bind only sets rows visible and never hides them, so every child is made invisible
     * here before reuse. For example, a holder that showed three scores and is then rebound to one
     * would otherwise keep the two older rows.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ScoreVH) {
            val view = holder.itemView as ViewGroup
            for (i in 0 until view.childCount) {
                val v = view.getChildAt(i)
                v.visibility = View.INVISIBLE
            }
        }
    }

    class HeadVH(v: View) : RecyclerView.ViewHolder(v), IVH<Header> {
        override fun bind(item: Header) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.storeName
        }
    }

    class BodyVH(val bind: ItemCstConsumeRecordGoodsBinding) : RecyclerView.ViewHolder(bind.root), IVH<Body> {
        override fun bind(item: Body) {
            bind.good = item
            val iv = itemView.findViewById<ImageView>(R.id.goods_image)
            iv.loadGoodsImage(item.itemUrl)
        }
    }

    class GoodsTailVH(v: View) : RecyclerView.ViewHolder(v), IVH<GoodsTail> {
        val tv_order_time = itemView.findViewById<TextView>(R.id.tv_order_time)
        val tv_goods_count = itemView.findViewById<TextView>(R.id.tv_goods_count)
        val tv_total_amount = itemView.findViewById<TextView>(R.id.tv_total_amount)
        override fun bind(item: GoodsTail) {
            // The order time and goods count are formatted into string resources with the item's
            // values as arguments.
            tv_order_time.text = itemView.resources.getString(R.string.buy_date, item.orderTime)
            tv_goods_count.text = itemView.resources.getString(R.string.counts_of_goods, item.goodsCount)
            val sp = SpannableString(itemView.resources.getString(R.string.actual_cost, item.totalAmount))
            // Characters from index 4 to the end of the formatted text are drawn at 14dp, while
            // the text before that keeps the layout's size.
            sp.setSpan(AbsoluteSizeSpan(14, true), 4, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tv_total_amount.text = sp
        }
    }

    class ScoreVH(v: View) : RecyclerView.ViewHolder(v), IVH<Score> {
        override fun bind(item: Score) {
            // Each child of the item view is one score row, holding a name TextView at index 0 and
            // a score TextView at index 1.
            val container = itemView as ViewGroup
            // at most three score rows are shown
            for (i in 0 until 3) {
                // Stops at the end of the evaluations. With two entries, rows 0 and 1 are filled
                // and the loop breaks at i = 2; with none, nothing is shown. Rows past the count
                // keep the invisible state set in onViewRecycled.
                if (i == item.evaluates.size)
                    break
                val score = item.evaluates[i]
                val scoreItem = container.getChildAt(i) as ViewGroup
                scoreItem.visibility = View.VISIBLE
                (scoreItem.getChildAt(0) as TextView).text = score.ruleName
                (scoreItem.getChildAt(1) as TextView).text = score.evaluateScore.toString()
            }
            // The final score entry gets the drawable background and all others a plain white one.
            // Both branches set it because the holder may have been bound to the other kind
            // before.
            if (item.isLast)
                itemView.setBackgroundResource(R.drawable.shape_white_bottom_radius)
            else
                itemView.setBackgroundColor(Color.WHITE)
        }
    }

    class TailVH(v: View) : RecyclerView.ViewHolder(v), IVH<Tail> {
        override fun bind(item: Tail) {
            (itemView as TextView).text = item.evaluateContent
        }
    }

    interface IVH<in T> {
        fun bind(item: T)
    }
}
