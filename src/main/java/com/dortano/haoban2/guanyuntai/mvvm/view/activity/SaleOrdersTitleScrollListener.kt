/*
 * Keeps a separate header row in step with a RecyclerView's horizontal scrolling by applying each
 * scroll delta to the header layout held in a Ref.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class SaleOrdersTitleScrollListener(private val verticalLayout: _LinearLayout, private val titleLayout: Ref.ObjectRef<_LinearLayout>, private val activity: SaleOrdersActivity) :
        RecyclerView.OnScrollListener() {

    /**
     * dx is the change since the last callback, and dy is ignored; while the Ref is empty, deltas
     * are skipped and not replayed.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // keep the header row aligned with the list's horizontal scroll
        titleLayout.element?.scrollBy(dx, 0)
    }

}
