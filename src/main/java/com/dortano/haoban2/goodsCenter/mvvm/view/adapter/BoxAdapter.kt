package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAnkoAdapter
import com.dortano.haoban2.goodsCenter.mvvm.entity.Standard
import com.dortano.haoban2.goodsCenter.mvvm.model.response.SkuTotal

/**
 * 容器内的item
 */
class BoxAdapter(private val originList: List<SkuTotal>, private val standard: List<Standard>) :
    BaseAnkoAdapter<List<SkuTotal>, ItemBox>(layoutCreator = { ItemBox(originList, standard) })
