/*
 * Shows country code search results in the same row layout and with the same entity type as the
 * indexable country list. A tap on a row reports its entity through the registered callback.
 */
package com.dortano.haoban.function.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ItemCountryCodeItemBinding
import com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity

class CountryCodeSearchAdapter :
    BaseAdapter<CountryCodeEntity, ItemCountryCodeItemBinding>(R.layout.item_country_code_item) {


    private var listener: ((CountryCodeEntity) -> Unit)? = null

    fun setCountryCodeSelectListener(listener: (CountryCodeEntity) -> Unit) {
        this.listener = listener
    }

    /**
     * The click handler is reset on every bind, so a recycled row reports its current entity. The
     * callback is read only at click time, so a listener set later still works.
     */
    override fun setData(viewBinding: ItemCountryCodeItemBinding, data: CountryCodeEntity, position: Int) {

        with(viewBinding) {
            countryCode = data
            root.setOnClickListener {
                listener?.invoke(data)
            }
        }
    }


}
