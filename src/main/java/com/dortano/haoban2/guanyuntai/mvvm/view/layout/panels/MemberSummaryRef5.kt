/*
 * Wraps the memberSummary property of one GuanyuntaiViewModel for reflection: reads and writes go
 * to the model passed in, and name plus signature identify the getter.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to GuanyuntaiViewModel.memberSummary.
private class MemberSummaryRef5(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    override fun get(): Any? {
        return (this.receiver as GuanyuntaiViewModel).memberSummary
    }

    /**
     * Reported as the reference's name to reflection callers.
     */
    override val name: String get() {
        return "memberSummary"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(GuanyuntaiViewModel::class.java)
    }

    /**
     * The descriptor names a getter with no arguments and a MemberSummaryResponse result.
     */
    override fun getSignature(): String {
        return "getMemberSummary()Lcom/dortano/haoban2/guanyuntai/pojo/MemberSummaryResponse;"
    }

    override fun set(value: Any?) {
        (this.receiver as GuanyuntaiViewModel).memberSummary = value as MemberSummaryResponse?
    }
}
