/*
 * Lists staff search results, each row bound to a SearchStaffVO and offering row, phone and
 * message taps. The row tap passes the whole item, while the phone and message icons pass only its
 * phone number. A limit set through setLimit caps how many rows are shown.
 */
package com.dortano.haoban.function.mvvm.view.adapter

import com.dortano.haoban.base.entitiy.vo.SearchStaffVO
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ItemSearchStaffBinding
import kotlin.math.min

class SearchStaffAdapter<T>: BaseAdapter<SearchStaffVO<T>, ItemSearchStaffBinding>(R.layout.item_search_staff) {

    /**
     * Defaults to Int.MAX_VALUE, so the list is unlimited until setLimit is called.
     */
    private var limit = Int.MAX_VALUE

    private var listener: ((SearchStaffVO<T>) -> Unit)? = null

    private var searchText: String? = null

    var messageListener: ((String) -> Unit)? = null
    var phoneListener: ((String) -> Unit)? = null

    fun setStaffSelectedListener(listener: (SearchStaffVO<T>) -> Unit) {
        this.listener = listener
    }

    /**
     * Shows the first limit items. With limit 3 and 10 items it reports 3, and with limit 3 and 2
     * items it reports 2.
     */
    override fun getItemCount(): Int {
        return min(limit, super.getItemCount())
    }

    override fun setData(viewBinding: ItemSearchStaffBinding, data: SearchStaffVO<T>, position: Int) {
        with(viewBinding) {
            staffVO = data
            root.setOnClickListener {
                listener?.invoke(data)
            }
            // When phoneNumber is null the tap is ignored, so the phone callback only ever
            // receives a non-null number.
            iconPhone.setOnClickListener {
                data.phoneNumber?.let { phone ->
                    phoneListener?.invoke(phone)
                }
            }
            // Behaves like the phone icon but calls messageListener with the same number.
            iconMessage.setOnClickListener {
                data.phoneNumber?.let { phone ->
                    messageListener?.invoke(phone)
                }
            }
        }
    }

    /**
     * Takes effect the next time the RecyclerView queries getItemCount.
     */
    fun setLimit(limit: Int) {
        this.limit = limit
    }
}
