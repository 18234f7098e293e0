/*
 * A paged-list adapter base that keeps its rows in its own list, mDataSource, rather than in a
 * PagedList: getItemCount and getItem read that list, and both diff callbacks report every pair as
 * different. Each row inflates one data-bound layout. Binding fetches the row's binding from its
 * view, passes it to the subclass's setData and then flushes pending bindings. replaceData and
 * addData change the list and notify RecyclerView.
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

abstract class BaseAdapter<T, VB : ViewDataBinding> : PagedListAdapter<T, RecyclerView.ViewHolder> {

    private var mLayoutResId: Int = 0
    /**
     * Overwritten on every inflation, so it holds only the most recently created row's binding.
     */
    private lateinit var mBinding: VB
    protected var mDataSource: MutableList<T> = mutableListOf<T>()

    constructor(@LayoutRes layoutResId: Int) : super(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = false

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false
    }) {
        mDataSource = mutableListOf<T>()
        mLayoutResId = layoutResId
    }

    @Deprecated("")
    constructor(@LayoutRes layoutResId: Int, data: MutableList<T>) : super(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = false

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false
    }) {
        mDataSource = data
        mLayoutResId = layoutResId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), mLayoutResId, parent, false)
        return BaseViewHolder(mBinding.root)
    }

    abstract fun setData(viewBinding: VB, data: T, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads each row's own binding from its view. checkNotNull throws if the view has no
        // binding, but onCreateViewHolder always inflates through DataBindingUtil.
        val bind = checkNotNull(DataBindingUtil.getBinding<VB>(holder.itemView))
        setData(bind, this.getItem(position), position)
        bind.executePendingBindings()
    }

    override fun getItemCount(): Int = mDataSource.size

    public override fun getItem(position: Int): T {
        return mDataSource[position]
    }

    fun replaceData(data: Collection<T>) {
        // The identity check stops the list from being cleared before it is copied into itself
        // when mDataSource is passed in, which would empty it. In that case only the notify runs.
        if (data !== mDataSource) {
            mDataSource.clear()
            mDataSource.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun addData(data: Collection<T>) {
        val size = mDataSource.size
        mDataSource.addAll(data)
        // Inserted positions start at the old size. For example, 3 existing rows plus 2 new ones
        // notify positions 3 and 4.
        notifyItemRangeInserted(size, data.size)
    }
}
