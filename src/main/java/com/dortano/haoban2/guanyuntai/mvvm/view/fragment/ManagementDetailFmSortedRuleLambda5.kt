package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.Ref

private class ManagementDetailFmSortedRuleLambda5(
        private val titleLayout: Ref.ObjectRef<*>,
        private val owner: ManagementDetailFmOnCreateView1
) : () -> Unit {
    /**
     * Takes no arguments; every invocation sends the same rule number, 5.
     */
    override fun invoke() {
        owner.fragment.sortedRule(5)
    }

}
