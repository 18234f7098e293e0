/*
 * Connects the pull-to-refresh layout to the activity: every onRefresh calls activity.loadData, so
 * each pull gesture starts a reload.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

internal class SaleOrdersRefreshListener(private val verticalLayout: _LinearLayout, private val titleLayout: Ref.ObjectRef<_LinearLayout>, private val activity: SaleOrdersActivity) :
        RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadData()
    }

}
