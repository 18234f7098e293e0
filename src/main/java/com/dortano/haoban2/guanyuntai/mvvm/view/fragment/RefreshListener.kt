/*
 * Turns each pull-to-refresh gesture on the list into a new data load on the fragment.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

internal class RefreshListener(
        private val verticalLayout: _LinearLayout,
        private val titleLayout: Ref.ObjectRef<*>,
        private val owner: ManagementDetailFmLayout
) : RefreshLayout.OnRefreshListener {

    /**
     * Each pull-to-refresh calls loadData on owner.fragment again, once per pull.
     */
    override fun onRefresh() {
        // owner.fragment is read at each refresh instead of being stored, so the call goes to
        // whichever fragment the layout holds at that moment.
        owner.fragment.loadData()
    }

}
