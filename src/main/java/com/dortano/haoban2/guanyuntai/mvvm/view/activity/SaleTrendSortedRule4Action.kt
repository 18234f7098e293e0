/*
 * A function object that, when invoked, asks the activity to apply its sort rule for the
 * AMOUNT_CFEE column.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import android.view.View
import kotlin.jvm.internal.Ref

class SaleTrendSortedRule4Action(private val titleLayout: Ref.ObjectRef<View>, private val activity: SaleTrendActivity) : () -> Unit {
    override fun invoke() {
        activity.sortedRule(SaleTrendActivity.AMOUNT_CFEE)
    }
}
