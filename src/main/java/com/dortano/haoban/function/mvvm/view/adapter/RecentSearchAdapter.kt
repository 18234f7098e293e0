/*
 * Lists recent search history entries, binding each entry and an image built from its image field
 * into the row layout. Tapping a row passes that SearchHistory to the registered callback.
 */
package com.dortano.haoban.function.mvvm.view.adapter

import com.dortano.haoban.base.entitiy.SearchHistory
import com.dortano.haoban.base.view.adapter.BaseAdapter
import com.dortano.haoban.common.lang.Image
import com.dortano.haoban.function.R
import com.dortano.haoban.function.databinding.ItemRecentSearchBinding

class RecentSearchAdapter :
    BaseAdapter<SearchHistory, ItemRecentSearchBinding>(R.layout.item_recent_search) {


    private var listener: ((SearchHistory) -> Unit)? = null

    fun setSearchHistoryListener(listener: ((SearchHistory) -> Unit)) {
        this.listener = listener
    }

    override fun setData(viewBinding: ItemRecentSearchBinding, data: SearchHistory, position: Int) {

        viewBinding.run {
            this.history = data
            // Wraps data.image as a network image for the binding's image variable.
            this.image = Image.createNetImage(data.image)

            // Reassigned per bind so a recycled row reports the entry it now shows; with no
            // listener set, taps do nothing.
            root.setOnClickListener {
                listener?.invoke(data)
            }
        }
    }
}
