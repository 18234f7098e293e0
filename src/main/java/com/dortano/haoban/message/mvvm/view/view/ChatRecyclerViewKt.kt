@file:JvmName("ChatRecyclerViewKt")

package com.dortano.haoban.message.mvvm.view.view

import android.view.ViewManager

import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.chatRecyclerView(theme: Int = 0, init: ChatRecyclerView.() -> Unit = {}): ChatRecyclerView {
    return ankoView({ ChatRecyclerView(it) }, theme) { init() }
}
