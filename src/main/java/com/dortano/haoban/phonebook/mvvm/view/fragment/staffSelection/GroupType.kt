/*
 * Binds a department row through data binding and decides what taps do. With a select callback, a
 * row tap selects the item and the lower_level text opens it through next. Without one, a tap
 * anywhere on the row calls next. When carePermission is true, the item's hasOperatePermission
 * decides whether the row is enabled.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.IDepartment
import com.dortano.haoban.common.extension.dataBindingInflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStaffGroupSelectionBinding

class GroupType<T : IDepartment>(
    /**
     * 是否按部门操作权限控制条目可用，默认false（条目始终可用）
     */
    val carePermission: Boolean = false,
    val next: (T) -> Unit,
    val select: ((T) -> Unit)? = null
) : MultiTypeAdapter.IType<GroupType.VH, T> {
    class VH(val binding: ItemStaffGroupSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): VH
            = VH(parent.dataBindingInflate(R.layout.item_staff_group_selection))

    override fun onBindViewHolder(holder: VH, item: T) {
        holder.binding.component = item

        if (carePermission) {
            // 查看部门规则
            holder.itemView.isEnabled = item.hasOperatePermission()
        } else {
            // Set explicitly on every bind because holders are recycled, and a row disabled for an
            // earlier item would otherwise stay disabled.
            holder.itemView.isEnabled = true
        }

        if (select != null) {
            // Looked up on each bind; the layout must contain lower_level whenever select is
            // non-null.
            holder.itemView.findViewById<TextView>(R.id.lower_level).setOnClickListener {
                next(item)
            }
            holder.itemView.setOnClickListener {
                select.invoke(item)
            }
        } else {
            holder.itemView.setOnClickListener {
                next(item)
            }
        }
    }
}
