/*
 * Declares an adapter that renders each GoodsInfo entry in an ItemGoodsInfo row.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import com.dortano.haoban.base.view.adapter.BaseAnkoAdapter
import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsInfo

class GoodsInfoAdapter : BaseAnkoAdapter<GoodsInfo, ItemGoodsInfo>(layoutCreator = { ItemGoodsInfo() })
