/*
 * Binds each HBBrand to an item_hb_brand row and passes a tapped row's brand to one optional
 * callback set through setBrandSelectedListener.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.architecture

import com.dortano.haoban.base.entitiy.HBBrand
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemHbBrandBinding

class BrandArchitectureAdapter : BaseAdapter<HBBrand, ItemHbBrandBinding>(R.layout.item_hb_brand) {
  private var listener: ((HBBrand) -> Unit)? = null

  fun setBrandSelectedListener(listener: (HBBrand) -> Unit) {
    this.listener = listener
  }

  override fun setData(viewBinding: ItemHbBrandBinding, data: HBBrand, position: Int) {
    viewBinding.brand = data
    // The listener is read at tap time, so setting it after rows are bound still works; with none
    // set, taps do nothing.
    viewBinding.root.setOnClickListener {
      listener?.invoke(data)
    }
  }
}
