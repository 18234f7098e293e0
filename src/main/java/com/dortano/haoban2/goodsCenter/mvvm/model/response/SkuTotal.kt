package com.dortano.haoban2.goodsCenter.mvvm.model.response

import com.dortano.haoban2.goodsCenter.mvvm.entity.Sku

// 商品属性汇总
data class SkuTotal(
    var goodsImg: String?, // 商品图片
    var sku: MutableList<Sku>?, // 商品SKU
    var stock: Int?, // 总库存
    var saleAmounts: Double?, // 总销售金额
    var skuPrice: Double?, // 销售价格
    var saleNumber: Int?// 总销售量
)
