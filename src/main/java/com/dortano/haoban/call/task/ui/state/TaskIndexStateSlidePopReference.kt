/*
 * Gives reflective get and set access to the slidePop property of one TaskIndexState. get reads
 * the field from the receiver passed in. set casts the value to FilterSlidePop<QueryCondition>
 * before storing it. getName, getOwner and getSignature identify the property and its getter.
 */
package com.dortano.haoban.call.task.ui.state

import com.dortano.haoban.base.biz.ui.pop.FilterSlidePop
import com.dortano.haoban.call.task.model.QueryCondition

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/* synthetic class */ internal class TaskIndexStateSlidePopReference(receiver: TaskIndexState) : MutablePropertyReference0(receiver) {
    public override fun getName(): String {
        return "slidePop"
    }

    public override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TaskIndexState::class.java)
    }

    public override fun getSignature(): String {
        return "getSlidePop()Lcom/dortano/haoban/base/biz/ui/pop/FilterSlidePop;"
    }

    public override fun get(): Any? {
        return (getReceiver() as TaskIndexState).slidePop
    }

    /**
     * A value of another type fails the cast with a ClassCastException before anything is stored.
     */
    public override fun set(value: Any?) {
        (getReceiver() as TaskIndexState).slidePop = value as FilterSlidePop<QueryCondition>
    }
}
