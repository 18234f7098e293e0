/*
 * Provides the staff contact row for a MultiTypeAdapter, built from a Staff wrapper that pairs a
 * TopContact with whether it is the last row. onCreateViewHolder sets the name's top margin once
 * per holder, bind fills the name, avatar and divider, and onBindViewHolder sends row taps to
 * listener and delete taps to delListener.
 */
package com.dortano.haoban.phonebook

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.base.entitiy.TopContact
import com.dortano.haoban.common.extension.dp2px
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter

import kotlin.math.roundToInt

class ClerkType(val listener: (HBStaff?) -> Unit, val delListener: (TopContact, Int) -> Unit) :
    MultiTypeAdapter.IType<ClerkType.VH, ClerkType.Staff> {

    class Staff(val staff: TopContact, val isLast: Boolean)

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val vh = VH(parent.inflate(R.layout.item_contact_clerk, false))
        /**
         * The icon must have a fixed height in the layout for this to work. For example, a 48px
         * icon with 16dp converting to 32px gives (48 - 32) / 2 = 8px.
         */
        val heightFromIcon = vh.iv_icon.layoutParams.height
        // Offset the 16dp name line so it sits centred against the avatar
        val topMargin = (heightFromIcon - parent.context.dp2px(16).roundToInt()) / 2
        (vh.tv_name.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin

        return vh
    }

    override fun onBindViewHolder(holder: VH, item: Staff) {
        holder.bind(item)

        holder.tv_delete.setOnClickListener {
            // adapterPosition is read when the click happens, not at bind time, so the index
            // follows later inserts and removals. It can be RecyclerView.NO_POSITION while the row
            // is being removed.
            delListener(item.staff, holder.adapterPosition)
        }

        holder.rl_content.setOnClickListener {
            // The nested safe calls pass null to listener when the contact has no ext or staff
            // data, so listener must accept null.
            listener(item.staff.ext?.staff)
        }
    }

    class VH(v: View) :
        RecyclerView.ViewHolder(v) {
        val iv_icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        val tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        val tv_delete = itemView.findViewById<TextView>(R.id.tv_delete)
        val line = itemView.findViewById<View>(R.id.line)
        val rl_content = itemView.findViewById<View>(R.id.rl_content)

        fun bind(item: Staff) {
            val name = item.staff.ext?.staff?.staffName

            tv_name.text = name
            iv_icon.loadClerkAvatar(item.staff.ext?.staff?.imageUrl?.imageUrl, name)

            // INVISIBLE rather than GONE hides the divider under the last row but keeps its space,
            // so every row has the same height.
            line.visibility = if (item.isLast) View.INVISIBLE else View.VISIBLE
        }
    }
}
