/*
 * Exposes the memberSummary property of a single GuanyuntaiViewModel as a mutable property
 * reference: get and set go to the model held as receiver, while name, owner and signature let
 * reflection identify the property.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to GuanyuntaiViewModel.memberSummary.
private class MemberSummaryRef(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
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
     * The cast is to a nullable type, so null gets through and clears memberSummary; any value
     * that is not a MemberSummaryResponse throws instead.
     */
    override fun set(value: Any?) {
        (this.receiver as GuanyuntaiViewModel).memberSummary = value as MemberSummaryResponse?
    }
}
