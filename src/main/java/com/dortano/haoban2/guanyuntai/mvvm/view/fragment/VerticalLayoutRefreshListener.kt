/*
 * Handles pull-to-refresh by calling loadData on the fragment reached through its owner each time
 * the RefreshLayout fires onRefresh.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import android.view.View
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

private class VerticalLayoutRefreshListener(
        private val layout: _LinearLayout,
        private val titleLayout: Ref.ObjectRef<View?>,
        private val owner: ManagementRankFmOnCreateView1
) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.fragment.loadData()
    }
}
