/*
 * Shows the items of one N level in a RecyclerView. The adapter tracks which item is selected
 * through node.selected, while the IDistrictItemProvider creates and binds each row. Binding marks
 * a row as selected when its item equals node.selected. Tapping an unselected row does four things
 * in order: it unbinds the previously selected visible row, highlights the tapped row, stores the
 * tapped item in node.selected, and then calls listener.
 */
package com.ms.lib.widget.district

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.ms.lib.widget.district.ui.IDistrictItemProvider

internal class ListAdapter<T>(
    private val node: N<T>,
    private val convert: (T) -> String,
    private val rv: RecyclerView,
    private val provider: IDistrictItemProvider,
    private val listener: (item: T, isSelected: Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The styled text view is built but discarded; the provider's view is the one held.
        return object : RecyclerView.ViewHolder(
            AppCompatTextView(
                parent.context,
                null,
                R.attr.districtItemTextViewStyle
            ).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.let {
                provider.createItemView(parent)
            }) {}
    }

    override fun getItemCount(): Int {
        return node.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Selection is compared with ==, so every item equal to node.selected shows as selected.
        node.data[position].let { item ->
            provider.bindItemView(
                holder.itemView,
                convert(item),
                item == node.selected
            )
            holder.itemView.setOnClickListener {
                onItemClick(it, item)
            }
        }

    }

    private fun onItemClick(
        v: View,
        item: T
    ) {
        // The provider set isSelected at bind time, so it holds the state before the tap. Tapping
        // an already selected row only calls listener with true.
        v.isSelected.let { oldState ->
            if (!oldState) {
                // indexOf returns -1 when nothing is selected and returns the first match when
                // there are duplicates.
                node.data.indexOf(node.selected).let {
                    if (it != -1) {
                        // This is null when the old row is off screen. That row is rebound from
                        // the updated node.selected once it scrolls back into view.
                        rv.findViewHolderForAdapterPosition(it)?.let { vh ->
                            provider.bindItemView(vh.itemView, convert(node.data[it]), false)
                        }
                    }
                }
                provider.bindItemView(v, convert(item), true)
                node.selected = item
            }
            listener(item, oldState)
        }
    }
}
