/*
 * Scroll listener that moves a header view sideways by the same amount that a RecyclerView
 * scrolls.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

internal class ScrollListener(
        private val verticalLayout: _LinearLayout,
        private val titleLayout: Ref.ObjectRef<*>,
        private val owner: ManagementDetailFmLayout
) : RecyclerView.OnScrollListener() {

    /**
     * Only dx is applied, and vertical movement is ignored. The element is read on every scroll,
     * so nothing moves while it is null.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Keep the header row horizontally aligned with the list
        (titleLayout as Ref.ObjectRef<View?>).element?.scrollBy(dx, 0)
    }
}
