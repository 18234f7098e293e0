/*
 * Binds each HBGroup to an item_hb_group row and hands a tapped row's group to one optional
 * callback; the second constructor also passes a starting list to BaseAdapter.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.architecture

import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbGroupBinding

class GroupArchitectureAdapter : BaseAdapter<HBGroup, ItemHbGroupBinding> {

  constructor() : super(R.layout.item_hb_group)

  @Deprecated("")
  constructor(data: MutableList<HBGroup>) : super(R.layout.item_hb_group, data)

  private var listener: ((HBGroup) -> Unit)? = null

  fun setGroupSelectedListener(listener: (HBGroup) -> Unit) {
    this.listener = listener
  }

  override fun setData(viewBinding: ItemHbGroupBinding, data: HBGroup, position: Int) {
    viewBinding.group = data
    // A later setGroupSelectedListener call replaces the callback for every row, bound ones
    // included, because it is looked up on each tap.
    viewBinding.root.setOnClickListener {
      listener?.invoke(data)
    }
  }
}
