/*
 * A data-binding adapter over a PagedList. Each row inflates mLayoutResId, and binding hands the
 * row's binding and item to bindData, which by default forwards to the abstract setData.
 * Subclasses override bindData when they need the position. Without an explicit callback, two
 * items count as the same, and as unchanged, only when equals says they are equal.
 */
package com.dortano.haoban.base.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagedListAdapter<T, VB : ViewDataBinding>(@LayoutRes private val mLayoutResId: Int,
                                                             callback: DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
                                                                 override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
                                                                         oldItem == newItem

                                                                 override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
                                                             }) : PagedListAdapter<T, BaseViewHolder>(callback) {

    private lateinit var mBinding: VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // mBinding is replaced on each inflation, so onBindViewHolder reads each row's binding
        // back from its view instead.
        mBinding = checkNotNull(DataBindingUtil.inflate<VB>(LayoutInflater.from(parent.context), mLayoutResId, parent, false))
        return BaseViewHolder(mBinding.root)
    }

    abstract fun setData(viewBinding: VB, data: T, holder: RecyclerView.ViewHolder)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // Null placeholder items are skipped entirely.
        if (item != null) {
            val bind = checkNotNull(DataBindingUtil.getBinding<VB>(holder.itemView))
            // Pending bindings are flushed before bindData runs, so changes setData makes to the
            // binding are applied on a later frame rather than immediately.
            bind.executePendingBindings()
            bindData(bind, item, holder, position)
        }
    }

    open fun bindData(binding: VB, data: T, holder: RecyclerView.ViewHolder, position: Int) {
        setData(binding, data, holder)
    }
}
