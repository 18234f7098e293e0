/*
 * Builds full-width, wrap-height text rows styled by the theme's districtItemTextViewStyle.
 * Binding sets a row's selected flag, its text and its text colour, and the colour differs between
 * selected and unselected rows. ListAdapter calls bindItemView both when binding a row and when a
 * tap changes the selection.
 */
package com.ms.lib.widget.district.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ms.lib.widget.district.R

class DefaultDistrictItemProvider : IDistrictItemProvider {
    override fun createItemView(parent: ViewGroup): View {
        return AppCompatTextView(
            parent.context,
            null,
            R.attr.districtItemTextViewStyle
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun bindItemView(v: View, districtName: String, isSelected: Boolean) {
        // This flag is what ListAdapter's click handler later reads as the old selection state.
        v.isSelected = isSelected
        // v must be a TextView, as createItemView returns; any other view type throws
        // ClassCastException here.
        v as TextView
        v.text = districtName
        // These are opaque ARGB literals; toInt() converts the Long literal to the Int that
        // setTextColor expects.
        v.setTextColor(if (isSelected) 0xFF448CFA.toInt() else 0xFF222222.toInt())
    }

}
