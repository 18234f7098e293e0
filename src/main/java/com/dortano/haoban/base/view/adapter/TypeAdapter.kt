/*
 * A single-choice list of Type rows. Clicking a row, calling setCurrentType or calling reset marks
 * one item selected, clears all the others and redraws the list. Clicks also report the full list
 * and the clicked item to the listener from setTypeSelectedListener.
 */
package com.dortano.haoban.base.view.adapter

import com.dortano.haoban.base.R
import com.dortano.haoban.base.databinding.ItemTypeBinding

open class TypeAdapter : BaseAdapter<TypeAdapter.Type, ItemTypeBinding>(R.layout.item_type) {

    class Type(type: Int?, selected: Boolean, text: String?) {
        var status: Int? = type
        var isSelected: Boolean = selected
        var text: String? = text

        /**
         * Items made by createStatus and createType start unselected, while createSelection always
         * uses status 0.
         */
        private constructor(type: Int?, text: String) : this(type, false, text)

        companion object {
            fun createStatus(type: Int?, text: String) = Type(type, text)
            fun createType(type: Int?, text: String) = Type(type, text)
            fun createSelection(text: String?, selected: Boolean) = Type(0, selected, text)
        }
    }

    private var listener: ((List<Type>, Type) -> Unit)? = null

    fun reset() {
        mDataSource.forEach {
            it.isSelected = false
        }

        // first() throws NoSuchElementException when the list is empty.
        mDataSource.first().isSelected = true

        this.notifyDataSetChanged()
    }

    fun setTypeSelectedListener(listener: (List<Type>, Type) -> Unit) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemTypeBinding, data: Type, position: Int) {
        viewBinding.type = data
        viewBinding.root.setOnClickListener {
            data.isSelected = true

            mDataSource.filterNot { it == data }.forEach {
                it.isSelected = false
            }
            this.notifyDataSetChanged()

            viewBinding.type = data

            listener?.invoke(mDataSource, data)
        }
    }

    fun setCurrentType(st: Int?) {
        // A null status is treated as 0, the same status createSelection gives.
        val t = st ?: 0

        // If no item has that status, the selections stay unchanged but the list is still redrawn.
        mDataSource.firstOrNull { it.status == t }?.let {
            it.isSelected = true
            mDataSource.filterNot { other -> other.status == t }.forEach {
                it.isSelected = false
            }
        }
        this.notifyDataSetChanged()
    }

}
