package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import org.jetbrains.anko._LinearLayout
import kotlin.jvm.internal.Ref

internal class SortedRule2Action(private val titleLayout: Ref.ObjectRef<_LinearLayout>, private val activity: SaleOrdersActivity) :
        () -> Unit {
    override fun invoke() {
        // Passes fixed column 2; each SortedRuleNAction passes its own column.
        activity.sortedRule(SaleOrdersActivity.GUEST_UNIT_PRICE)
    }

}
