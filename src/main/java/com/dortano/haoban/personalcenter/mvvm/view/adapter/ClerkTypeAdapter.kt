/*
 * Fills a type selector at construction with clerk type choices whose labels come from string
 * resources. The first choice has a null code and starts selected, so it is the current choice
 * until the user picks another.
 */
package com.dortano.haoban.personalcenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.TypeAdapter
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.personalcenter.R

class ClerkTypeAdapter : TypeAdapter() {

    init {
        initData()
    }

    private fun initData() {
        val typeList = mutableListOf<TypeAdapter.Type>()
        val resources = getHBApp().resources
        typeList.add(TypeAdapter.Type.createType(null, resources.getString(R.string.all)).apply {
            isSelected = true
        })
        typeList.add(TypeAdapter.Type.createType(1, resources.getString(R.string.clerk_type_full_time)))
        typeList.add(TypeAdapter.Type.createType(2, resources.getString(R.string.clerk_type_part_time)))
        // Display order differs from code order: code 4 is listed before code 3, so an entry's
        // position in the list cannot stand in for its code.
        typeList.add(TypeAdapter.Type.createType(4, resources.getString(R.string.clerk_type_interns)))
        typeList.add(TypeAdapter.Type.createType(3, resources.getString(R.string.clerk_type_outsourcing)))
        typeList.add(TypeAdapter.Type.createType(5, resources.getString(R.string.clerk_type_none)))
        // This runs from init, so the choices are present before any caller uses the adapter.
        this.replaceData(typeList)
    }

}
