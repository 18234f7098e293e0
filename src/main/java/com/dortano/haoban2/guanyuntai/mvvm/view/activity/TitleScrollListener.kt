/*
 * Mirrors a RecyclerView's horizontal scrolling onto the title view held in titleLayout.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class TitleScrollListener(
    private val layout: _LinearLayout,
    private val titleLayout: Ref.ObjectRef<View>,
    private val activity: MemberSummaryActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only dx is applied, so vertical scrolling leaves the title still, and a null element
        // skips the call.
        titleLayout.element?.scrollBy(dx, 0)
    }
}
