/*
 * Shows one row per tag group: a title and a FlowLayout of tag views whose tap toggles selection
 * on both view and model. When a row is recycled its tag views go into a queue, and later binds
 * take views from that queue before inflating new ones. The tag width is computed on the first
 * bind and shared through the companion.
 */
package com.dortano.haoban.customer.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.dimen
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.widget.FlowLayout
import com.dortano.haoban.customer.R
import com.dortano.haoban.customer.model.RemarkModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.LinkedList

/**
 *
 *@Description: 编辑标签的适配器
 */
class EditTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning redraws every row; null yields zero rows.
     */
    var tags: List<RemarkModel.TagGroup>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * -1 means not yet measured; being in the companion, the value is shared by all adapter
         * instances.
         */
        var ITEM_TAG_WIDTH = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_edit_tag_group, parent, false)
        return GroupVH(v)
    }

    // Tag views taken from recycled groups, reused on the next bind
    val cache = LinkedList<View>()

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = tags!![position]
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = group.tagsName
        val fl = holder.itemView.findViewById<FlowLayout>(R.id.fl)
        // Example: 1080px screen, 10dp = 30px, padding_2 = 40px gives (1080 - 90 - 80) / 4 =
        // 227px.
        if (ITEM_TAG_WIDTH == -1) {
            // Four tags per row after horizontal margins and paddings
            ITEM_TAG_WIDTH = ((holder.itemView.resources.displayMetrics.widthPixels.toFloat() - holder.itemView.context.dp2px(10) * 3 - holder.itemView.context.dimen(R.dimen.padding_2) * 2)/4).toInt()
        }
        // A null childList leaves the group's FlowLayout empty.
        group.childList?.forEach { tag ->
            val v = cache.poll() ?: LayoutInflater.from(holder.itemView.context).inflate(
                R.layout.item_default_tag,
                fl,
                false
            ).apply {
                // Only freshly inflated views get this here; reused views keep the width set when
                // they were inflated.
                minimumWidth = ITEM_TAG_WIDTH
            }
            v.isSelected = tag.isSelected()
            // The listener is replaced on each bind, so a reused view toggles only its current
            // tag.
            v.setOnClickListener {
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    tag.select()
                } else {
                    tag.unSelect()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            (v as TextView).text = tag.tagsName
            fl.addView(v)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val fl = holder.itemView.findViewById<FlowLayout>(R.id.fl)
        // Views are queued before removeAllViews detaches them, so they have no parent when
        // re-added.
        for (i in 0 until fl.childCount) {
            cache += fl.getChildAt(i)
        }
        fl.removeAllViews()
    }

    class GroupVH(v: View) : RecyclerView.ViewHolder(v)
}
