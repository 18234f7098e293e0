package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.Ref

private class ManagementDetailFmSortedRuleLambda2(
        private val titleLayout: Ref.ObjectRef<*>,
        private val owner: ManagementDetailFmOnCreateView1
) : () -> Unit {
    /**
     * Takes no arguments; every invocation sends the same rule number, 2.
     */
    override fun invoke() {
        owner.fragment.sortedRule(2)
    }

}
