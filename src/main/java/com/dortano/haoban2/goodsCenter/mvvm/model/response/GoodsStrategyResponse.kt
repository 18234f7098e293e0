package com.dortano.haoban2.goodsCenter.mvvm.model.response

import com.dortano.haoban2.goodsCenter.mvvm.entity.FAB
import com.dortano.haoban2.goodsCenter.mvvm.entity.RelationGoods
import com.dortano.haoban2.goodsCenter.mvvm.entity.ResembleGoods

// 商品策略
data class GoodsStrategyResponse(
    var fabSaleList: MutableList<FAB>?, // FAB 卖点
    var relatedGoodsList: MutableList<RelationGoods>?, // 关联商品

    var resembleGoodsList: MutableList<ResembleGoods>? // 相似商品

)
