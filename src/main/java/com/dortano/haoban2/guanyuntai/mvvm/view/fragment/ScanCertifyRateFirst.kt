/*
 * Bound, mutable reference to sortedColumn of one ManagementDetailFm that reads and writes that
 * fragment's property.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

internal class ScanCertifyRateFirst(fm: ManagementDetailFm) : MutablePropertyReference0(fm) {
    override fun get(): Any? {
        return (receiver as ManagementDetailFm).sortedColumn
    }

    override val name: String
        get() = "sortedColumn"

    override fun getOwner(): KDeclarationContainer {
        return ManagementDetailFm::class
    }

    override fun getSignature(): String {
        return "getSortedColumn()I"
    }

    /**
     * Accepts any Number and narrows it to Int, so 2.7 becomes 2. A null or a non-number value
     * throws.
     */
    override fun set(value: Any?) {
        (receiver as ManagementDetailFm).sortedColumn = (value as Number).toInt()
    }
}
