/*
 * Reads and writes memberSummary on the GuanyuntaiViewModel given at construction, and reports
 * that property's name, owner class and getter signature to Kotlin reflection.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to GuanyuntaiViewModel.memberSummary.
private class MemberSummaryRef8(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    /**
     * Nothing is cached: each call goes to the model.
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

    /**
     * Descriptor of a parameterless getter whose return type is the MemberSummaryResponse class.
     */
    override fun getSignature(): String {
        return "getMemberSummary()Lcom/dortano/haoban2/guanyuntai/pojo/MemberSummaryResponse;"
    }

    /**
     * Values other than null or a MemberSummaryResponse throw on the cast before any write.
     */
    override fun set(value: Any?) {
        (this.receiver as GuanyuntaiViewModel).memberSummary = value as MemberSummaryResponse?
    }
}
