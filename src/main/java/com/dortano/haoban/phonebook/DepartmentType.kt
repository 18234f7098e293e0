/*
 * Provides the department row for a MultiTypeAdapter, built from a LowerLevel item. bind shows the
 * name and shows tv_manage only when canManage is true. onBindViewHolder hands the item's real
 * object and enterprise to listener when the row is tapped, or to manager when tv_manage is
 * tapped.
 */
package com.dortano.haoban.phonebook

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class DepartmentType(
    val listener: (real: Any, enterprise: HBEnterprise) -> Unit,
    val manager: (real: Any, enterprise: HBEnterprise) -> Unit
) :
    MultiTypeAdapter.IType<DepartmentType.VH, DepartmentType.LowerLevel> {

    class LowerLevel(
        val enterprise: HBEnterprise,
        val name: String,
        val isLast: Boolean,
        val canManage: Boolean,
        val real: Any
    )

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.inflate(R.layout.item_contact_department, false))
    }

    class VH(v: View) : RecyclerView.ViewHolder(v) {
        val space = itemView.findViewById<Space>(R.id.space)
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val tv_manage = itemView.findViewById<TextView>(R.id.tv_manage)
        var isLast = false

        fun bind(item: LowerLevel) {
            isLast = item.isLast
            tv_name.text = item.name
            // INVISIBLE keeps the manage button's space, so rows that cannot be managed lay out
            // like those that can.
            tv_manage.visibility = if (item.canManage) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onBindViewHolder(holder: VH, item: LowerLevel) {
        holder.bind(item)
        holder.itemView.setOnClickListener {
            listener(item.real, item.enterprise)
        }

        // Because tv_manage has its own click listener, it takes its taps, so a tap on it fires
        // only manager and not the row's listener.
        holder.tv_manage.setOnClickListener {
            manager(item.real, item.enterprise)
        }
    }
}
