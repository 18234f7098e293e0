/*
 * Contract for an Anko component that builds its view and binds typed data.
 */
package com.dortano.haoban.base.view.adapter.viewHolder

import android.content.Context

import org.jetbrains.anko.AnkoComponent

interface AnkoLayout<in Data> : AnkoComponent<Context> {
    fun bind(data: Data)
}
