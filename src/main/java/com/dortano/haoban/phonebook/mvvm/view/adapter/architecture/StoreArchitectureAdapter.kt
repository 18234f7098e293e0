/*
 * Binds HBGroup items into item_store_architecture rows, where the layout sees each one as
 * hbBrand, and reports taps through the HBBrandSelectedListener interface rather than a lambda.
 */
package com.dortano.haoban.phonebook.mvvm.view.adapter.architecture

import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.phonebook.R
import com.dortano.haoban.phonebook.databinding.ItemStoreArchitectureBinding

class StoreArchitectureAdapter : BaseAdapter<HBGroup, ItemStoreArchitectureBinding>(R.layout.item_store_architecture) {
  private var listener: HBBrandSelectedListener? = null

  fun setHBBrandSelectedListener(listener: HBBrandSelectedListener) {
    this.listener = listener
  }

  /**
   * Callers implement this to receive the tapped row's HBGroup; the adapter always passes the
   * bound item, so the argument is not null when it comes from here.
   */
  interface HBBrandSelectedListener {
    fun onHBBrandSelected(hbBrand: HBGroup?)
  }

  override fun setData(viewBinding: ItemStoreArchitectureBinding, data: HBGroup, position: Int) {
    viewBinding.hbBrand = data
    viewBinding.root.setOnClickListener {
      listener?.onHBBrandSelected(data)
    }
  }

}
