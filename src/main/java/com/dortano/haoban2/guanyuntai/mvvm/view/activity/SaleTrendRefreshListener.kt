/*
 * Connects the pull-to-refresh gesture to the sales trend screen, so each refresh asks the
 * activity to load its data again.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import com.dortano.haoban.common.widget.pullRefreshLayout.RefreshLayout
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

/**
 * Holds the activity whose loadData runs on every refresh.
 */
class SaleTrendRefreshListener(private val verticalLayout: _LinearLayout, private val titleLayout: Ref.ObjectRef<View>,
                               private val activity: SaleTrendActivity) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadData()
    }
}
