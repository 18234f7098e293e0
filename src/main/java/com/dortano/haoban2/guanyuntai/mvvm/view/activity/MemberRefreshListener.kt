/*
 * Pull-to-refresh listener that asks MemberSummaryActivity to run loadData again on every refresh
 * gesture, so the reload logic stays in the activity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class MemberRefreshListener(
    private val layout: _LinearLayout,
    private val titleLayout: Ref.ObjectRef<View>,
    private val activity: MemberSummaryActivity
) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadData()
    }
}
