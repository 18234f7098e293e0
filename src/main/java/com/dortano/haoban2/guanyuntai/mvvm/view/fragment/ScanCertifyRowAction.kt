/*
 * No-argument action bound to a ManagementDetailFmLayout. Each call passes SCAN_RATE to sortedRule
 * on that layout's fragment.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.mvvm.view.activity.ManagementTrendActivity
import kotlin.jvm.internal.Ref

internal class ScanCertifyRowAction(
        private val titleLayout: Ref.ObjectRef<*>,
        private val owner: ManagementDetailFmLayout
) : () -> Unit {
    override fun invoke() {
        owner.fragment.sortedRule(ManagementTrendActivity.SCAN_RATE)
    }

}
