/*
 * Renders a Clerk as a RecyclerView row for MultiTypeAdapter: the holder only wraps the inflated
 * item_notice_clerk view, and each bind looks up the name text and avatar image and fills them.
 */
package com.dortano.haoban.notice.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.extension.loadClerkAvatar
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.notice.R
import com.dortano.haoban.notice.model.Clerk

class NoticeClerkType : MultiTypeAdapter.IType<RecyclerView.ViewHolder, Clerk> {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_notice_clerk, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Clerk) {
        // The name is computed once and passed to both the label and the avatar loader.
        val clerkName = item.getName()
        holder.itemView.findViewById<TextView>(R.id.tv_clerk_name).apply {
            text = clerkName
        }

        holder.itemView.findViewById<ImageView>(R.id.iv_avatar).apply {
            loadClerkAvatar(item.headPic, clerkName)
        }

    }

}
