/*
 * Gives read and write access to one GuanyuntaiViewModel's memberSummary via Kotlin's
 * property-reference interface, with the bound model as receiver.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to GuanyuntaiViewModel.memberSummary.
private class MemberSummaryRef2(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? {
        return (this.receiver as GuanyuntaiViewModel).memberSummary
    }

    override val name: String get() {
        return "memberSummary"
    }

    /**
     * The owner is the view model's KClass, so reflection reports memberSummary as declared on
     * GuanyuntaiViewModel.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GuanyuntaiViewModel::class.java)
    }

    /**
     * JVM descriptor of the getter: it takes no parameters and returns MemberSummaryResponse.
     */
    override fun getSignature(): String {
        return "getMemberSummary()Lcom/dortano/haoban2/guanyuntai/pojo/MemberSummaryResponse;"
    }

    override fun set(value: Any?) {
        (this.receiver as GuanyuntaiViewModel).memberSummary = value as MemberSummaryResponse?
    }
}
