/*
 * Keeps the header row moving sideways with the list by passing each scroll event of the
 * RecyclerView on to the title view.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class SaleTrendScrollListener(private val verticalLayout: _LinearLayout, private val titleLayout: Ref.ObjectRef<View>,
                              private val activity: SaleTrendActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only the horizontal delta is applied, so vertical scrolling leaves the header where it
        // is. Nothing happens while the title reference holds null.
        titleLayout.element?.scrollBy(dx, 0)
    }
}
