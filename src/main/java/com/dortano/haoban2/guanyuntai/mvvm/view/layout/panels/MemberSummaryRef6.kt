/*
 * Holds one GuanyuntaiViewModel and lets memberSummary be read or replaced through the Kotlin
 * property-reference API rather than by direct field access.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to GuanyuntaiViewModel.memberSummary.
private class MemberSummaryRef6(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    /**
     * Returns the current value, which may be null since the setter accepts null.
     */
    override fun get(): Any? {
        return (this.receiver as GuanyuntaiViewModel).memberSummary
    }

    override val name: String get() {
        return "memberSummary"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GuanyuntaiViewModel::class.java)
    }

    override fun getSignature(): String {
        return "getMemberSummary()Lcom/dortano/haoban2/guanyuntai/pojo/MemberSummaryResponse;"
    }

    /**
     * Input arrives unchecked as Any?; the nullable cast admits null but rejects other types with
     * an exception.
     */
    override fun set(value: Any?) {
        (this.receiver as GuanyuntaiViewModel).memberSummary = value as MemberSummaryResponse?
    }
}
