/*
 * The implementation supplies ListAdapter's rows: createItemView runs once per holder, and
 * bindItemView sets the name and the selected state.
 */
package com.ms.lib.widget.district.ui

import android.view.View
import android.view.ViewGroup

interface IDistrictItemProvider {
    fun createItemView(parent: ViewGroup): View
    fun bindItemView(v: View, districtName: String, isSelected: Boolean)
}
