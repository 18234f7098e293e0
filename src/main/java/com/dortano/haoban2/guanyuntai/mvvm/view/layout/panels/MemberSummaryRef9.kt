/*
 * Turns one GuanyuntaiViewModel's memberSummary into a mutable property reference whose get and
 * set forward to that model and whose metadata names the property and its getter.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.panels

import com.dortano.haoban2.guanyuntai.mvvm.viewModel.GuanyuntaiViewModel
import com.dortano.haoban2.guanyuntai.pojo.MemberSummaryResponse
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to GuanyuntaiViewModel.memberSummary.
private class MemberSummaryRef9(model: GuanyuntaiViewModel) : MutablePropertyReference0(model) {
    /**
     * The receiver is fixed when the reference is built, so this reads from that model only.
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
     * Null passes the nullable cast and is stored; another type throws.
     */
    override fun set(value: Any?) {
        (this.receiver as GuanyuntaiViewModel).memberSummary = value as MemberSummaryResponse?
    }
}
