/*
 * A one-row list item type that shows the total target formatted as ",##0.00" in a changeable
 * colour. The bound TextView is kept in tv_target_total so that later assignments to totalTarget
 * or mTextColor redraw the visible row at once. Recycling drops that reference, and a value set
 * while no row is bound is applied on the next bind. The number shown comes from totalTarget, not
 * from the bound Data item.
 */
package com.dortano.haoban.app.target.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.app.target.R
import com.dortano.haoban.common.extension.format
import com.dortano.haoban.common.extension.getScreenWidthByRatio
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

class ClerkTargetTotalType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, ClerkTargetTotalType.Data> {
    var totalTarget = 0f
        set(value) {
            field = value
            // The safe call means that with no bound row only the field changes. For example,
            // 12345.6 is shown as "12,345.60".
            tv_target_total?.text = totalTarget.format(",##0.00")
        }
    var mTextColor: Int = Color.parseColor("#448CFA")
        set(value) {
            field = value
            tv_target_total?.setTextColor(value)
        }
    var tv_target_total: TextView? = null
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_clerk_target_total, false)
        view.findViewById<TextView>(R.id.tv_target_total).apply {
            // Uses the same 0.525 screen-width ratio as the clerk target input in ClerkTargetType.
            layoutParams.width = resources.getScreenWidthByRatio(0.525f)
        }
        // The holder needs no fields because onBindViewHolder looks the TextView up again.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        tv_target_total = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Data) {
        // Keeping this reference is what lets the property setters above update the row after
        // binding.
        tv_target_total = holder.itemView.findViewById<TextView?>(R.id.tv_target_total)?.apply {
            text = totalTarget.format(",##0.00")
            setTextColor(mTextColor)
        }

    }

    data class Data(var total: Float)
}
