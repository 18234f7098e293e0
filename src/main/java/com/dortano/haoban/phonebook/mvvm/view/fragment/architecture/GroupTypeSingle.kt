/*
 * A MultiTypeAdapter row type that shows any item as a single-line group entry without data
 * binding. It inflates item_group_single and fills only tv_title with the GroupVO title, and a
 * click on the row passes the original item to the listener.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortano.haoban.base.entitiy.vo.GroupVO
import com.dortano.haoban.common.extension.inflate
import com.dortano.haoban.common.ui.adapter.MultiTypeAdapter
import com.dortano.haoban.phonebook.R

class GroupTypeSingle<T>(val listener: (T) -> Unit) : MultiTypeAdapter.IType<GroupTypeSingle.VH, T> {

    class VH(val v: View) : RecyclerView.ViewHolder(v)

    override fun onBindViewHolder(holder: VH, item: T) {
        /**
         * VH keeps only the root view, so the title view is looked up again on every bind.
         */
        holder.itemView.findViewById<TextView>(R.id.tv_title)
                .text = GroupVO.from(item).title

        holder.itemView.setOnClickListener(View.OnClickListener {
            listener.invoke(item)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        return VH(parent.inflate(R.layout.item_group_single, false))
    }
}
