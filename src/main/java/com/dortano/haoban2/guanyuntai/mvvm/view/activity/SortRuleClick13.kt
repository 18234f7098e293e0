package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import kotlin.jvm.internal.Ref

class SortRuleClick13(
    private val titleLayout: Ref.ObjectRef<View>,
    private val activity: MemberSummaryActivity
) : () -> Unit {
    override fun invoke() {
        // Passes rule 13 to sortedRule; the SortRuleClick classes differ only in this column.
        activity.sortedRule(MemberSummaryActivity.NEW_ADD)
    }
}
