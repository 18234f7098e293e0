/*
 * Property reference to ChatConversationViewModel.userInfoMap, bound to one model instance. get
 * and set read and write the property on that receiver, while getName, getOwner and getSignature
 * describe the property to Kotlin reflection.
 */
package com.dortano.haoban.message.mvvm.view.layout.chat

import com.dortano.haoban.im.entity.pojo.UserInfo
import com.dortano.haoban.message.mvvm.viewmodel.ChatConversationViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class UserInfoMapProperty(
        model: ChatConversationViewModel
) : MutablePropertyReference0(model) {

    /**
     * Any non-null value that is not a Map fails the cast with ClassCastException; null is stored
     * as null.
     */
    override fun set(value: Any?) {
        (receiver as ChatConversationViewModel).userInfoMap = value as Map<Boolean, UserInfo>?
    }

    override fun get(): Any? {
        return (receiver as ChatConversationViewModel).userInfoMap
    }

    override fun getName(): String {
        return "userInfoMap"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatConversationViewModel::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor of the getter: it takes no arguments and returns java.util.Map, matching
        // what get returns.
        return "getUserInfoMap()Ljava/util/Map;"
    }
}
