/*
 * Binds one row of a multi-select group list, showing the group title with an optional count and
 * mirroring the selection and enabled state that the caller supplies. The caller owns selection
 * state: isSelected and isEnable are re-read on every bind, so recycled rows pick up the current
 * state. Tapping the row toggles its selected flag and reports it through itemClick. Tapping the
 * lower-level area calls next.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R

/**
 * 多选分组适配器
 */
class GroupMultiSelectType<T>(
    val next: (T) -> Unit,
    val itemClick: (T, Boolean) -> Unit,
    val isSelected: (T) -> Boolean,
    val isEnable: (T) -> Boolean

) : MultiTypeAdapter.IType<GroupMultiSelectType.VH, T> {

    class VH(val v: View) : RecyclerView.ViewHolder(v) {
        val tv_name: TextView = v.findViewById(R.id.tv_name)
        val ll_low_level: View = v.findViewById(R.id.ll_low_level)
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH = VH(parent.inflate(R.layout.item_group_multi_select, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, item: T) {
        val vo = GroupVO.from(item)
        // A zero count shows only the title; a title "Sales" with count 3 is shown as "Sales(3)".
        if (vo.count == 0) {
            holder.tv_name.text = vo.title
        } else {
            holder.tv_name.text = vo.title + "(" + vo.count + ")"
        }

        val selected = isSelected(item)
        val enabled = isEnable(item)
        holder.itemView.isSelected = selected
        holder.itemView.isEnabled = enabled
        // The lower-level entry is disabled while the row is selected, so a chosen group cannot be
        // opened further.
        holder.ll_low_level.isEnabled = !selected

        holder.ll_low_level.setOnClickListener {
            next(item)
        }

        holder.itemView.setOnClickListener {
            // The view's own flag is flipped before itemClick so the callback receives the new
            // state. The caller must update what isSelected returns, or the next bind puts the old
            // state back.
            it.isSelected = !it.isSelected
            holder.ll_low_level.isEnabled = !it.isSelected
            itemClick(item, it.isSelected)
        }
    }
}
