/*
 * Supplies one page per category in data. Each page is a new CategoryFm, and its arguments bundle
 * carries the category plus the running offset of that category's types.
 */
package com.dortano.haoban.app.ewash.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dortano.haoban.app.ewash.component.CustomerFragmentPagerAdapter
import com.dortano.haoban.app.ewash.model.EWashCategory
import com.dortano.haoban.app.ewash.ui.EWashGoodsGridAct.CategoryFm
import com.dortano.haoban.app.ewash.ui.EWashGoodsGridAct.CategoryUI
import com.dortano.haoban.common.extension.createBundleFromPairs

internal class CategoryUiPagerAdapter(
        manager: FragmentManager,
        private val ui: CategoryUI,
        private val data: List<EWashCategory>
) : CustomerFragmentPagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        // Position must be in 0 until data.size, or the list access throws.
        val target = data[position]
        var offset = 0
        // The offset is the total number of types in all earlier categories, which is the global
        // index of this category's first type. With type counts [3, 2, 4], position 2 gives 3 + 2
        // = 5, and position 0 sums an empty sublist to 0.
        data.subList(0, position).forEach { offset += it.types.size }
        return CategoryFm().apply {
            arguments = createBundleFromPairs("category" to target, "offset" to offset)
        }
    }

    override fun getCount(): Int {
        return data.size
    }

}
