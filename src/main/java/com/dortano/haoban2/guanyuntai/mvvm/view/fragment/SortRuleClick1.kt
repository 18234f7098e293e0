/*
 * A no-argument callback that, when invoked, asks the fragment reached through its owner to
 * re-sort the ranking by the SCAN_RATE rule.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import android.view.View
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import kotlin.jvm.internal.Ref

private class SortRuleClick1(
        private val titleLayout: Ref.ObjectRef<View?>,
        private val owner: ManagementRankFmOnCreateView1
): () -> Unit {
    override fun invoke() {
        owner.fragment.sortedRule(ManagementTrendActivity.SCAN_RATE)
    }
}
