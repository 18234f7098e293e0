/*
 * Lets Kotlin reflection treat the view model's userInfoMap as a mutable property. Get and set go
 * straight to the bound model, while name, owner and signature describe its getter.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.im.entity.IMConversationParticipantEntity
import com.dortano.haoban.message.mvvm.viewmodel.ChatConversationViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

/** Bound reference to [ChatConversationViewModel.userInfoMap]. */
private class UserInfoMapProperty(
    private val model: ChatConversationViewModel
) : MutablePropertyReference0(model) {
    override val name: String
        get() = "userInfoMap"

    override fun get(): Any? = model.userInfoMap

    override fun getOwner(): KDeclarationContainer = ChatConversationViewModel::class

    override fun getSignature(): String = "getUserInfoMap()Ljava/util/Map;"

    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        // Only the Map type is checked at runtime because the key and value types are erased, so
        // null or any Map is accepted.
        model.userInfoMap = value as Map<String, IMConversationParticipantEntity>?
    }
}
