/*
 * Fills a type selector with a fixed set of clerk status choices as soon as it is constructed.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.TypeAdapter
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.personalcenter.R
import com.google.common.collect.ImmutableList

class ClerkStatusAdapter : TypeAdapter() {
    init {
        initData()
    }

    private fun initData() {
        val resources = getHBApp().resources
        ImmutableList.builder<TypeAdapter.Type>().apply {
            // The entry with a null code comes first and starts selected, so it is the current
            // choice before any tap; its label is a literal, not a string resource.
            add(TypeAdapter.Type.createStatus(null, "全部").apply {
                isSelected = true
            })
            add(TypeAdapter.Type.createStatus(1, resources.getString(R.string.clerk_status_regular)))
            add(TypeAdapter.Type.createStatus(2, resources.getString(R.string.clerk_status_probation)))
            add(TypeAdapter.Type.createStatus(3, resources.getString(R.string.clerk_status_none)))
        }.build().let {
            this.replaceData(it)
        }
    }
}
