/*
 * Lets callers read and write one GuanyuntaiViewModel's memberSummaryExpand flag through Kotlin's
 * property-reference interface, using the model passed to the constructor as the receiver.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to GuanyuntaiViewModel.memberSummaryExpand.
private class MemberSummaryExpandRef(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? {
        return (this.receiver as GuanyuntaiViewModel).memberSummaryExpand
    }

    override val name: String get() {
        return "memberSummaryExpand"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GuanyuntaiViewModel::class.java)
    }

    /**
     * The trailing Z is the JVM descriptor code for a boolean return.
     */
    override fun getSignature(): String {
        return "getMemberSummaryExpand()Z"
    }

    /**
     * A null or non-Boolean value fails the cast and throws, leaving the flag unchanged.
     */
    override fun set(value: Any?) {
        (this.receiver as GuanyuntaiViewModel).memberSummaryExpand = value as Boolean
    }
}
