package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import org.jetbrains.anko._LinearLayout
import kotlin.jvm.internal.Ref

internal class SortedRule3Action(private val titleLayout: Ref.ObjectRef<_LinearLayout>, private val activity: SaleOrdersActivity) :
        () -> Unit {
    override fun invoke() {
        // Passes fixed column 3; each SortedRuleNAction passes its own column.
        activity.sortedRule(SaleOrdersActivity.UNIT_PRICE)
    }

}
