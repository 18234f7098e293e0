package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import org.jetbrains.anko._LinearLayout
import kotlin.jvm.internal.Ref

internal class SortedRule1Action(private val titleLayout: Ref.ObjectRef<_LinearLayout>, private val activity: SaleOrdersActivity) :
        () -> Unit {
    override fun invoke() {
        // Passes fixed column 1; each SortedRuleNAction passes its own column.
        activity.sortedRule(SaleOrdersActivity.CORRELATION_RATE)
    }

}
