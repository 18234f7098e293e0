/*
 * Defines a chat RecyclerView and an Anko builder, so that Anko layouts can add it and configure
 * it inline.
 */
package com.dortano.haoban.message.mvvm.view.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

class ChatRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
    }

}

/**
 * The view is built with only the context, so attrs is null; init runs on it before it is
 * returned.
 */
inline fun ViewManager.chatRecyclerView(theme: Int = 0, init: ChatRecyclerView.() -> Unit = {}): ChatRecyclerView {
    return ankoView({ ChatRecyclerView(it) }, theme) { init() }
}
