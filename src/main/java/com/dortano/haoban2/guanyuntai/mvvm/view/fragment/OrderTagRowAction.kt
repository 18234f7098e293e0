/*
 * A no-argument action tied to a ManagementDetailFmLayout. Each call passes ORDER_COMPLETE_RATE to
 * sortedRule on the layout's fragment.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import kotlin.jvm.internal.Ref

internal class OrderTagRowAction(
        private val titleLayout: Ref.ObjectRef<*>,
        private val owner: ManagementDetailFmLayout
) : () -> Unit {
    override fun invoke() {
        owner.fragment.sortedRule(ManagementTrendActivity.ORDER_COMPLETE_RATE)
    }

}
