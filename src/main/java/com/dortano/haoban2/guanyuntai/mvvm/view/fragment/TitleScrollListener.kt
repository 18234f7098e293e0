/*
 * Keeps a header view in step with a RecyclerView by applying each horizontal scroll delta the
 * list reports to the view held in titleLayout.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class TitleScrollListener(
        private val layout: _LinearLayout,
        private val titleLayout: Ref.ObjectRef<View?>,
        private val owner: ManagementRankFmOnCreateView1
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only dx is copied, so vertical scrolling leaves the header alone; nothing happens while
        // the reference is null.
        titleLayout.element?.scrollBy(dx, 0)
    }
}
