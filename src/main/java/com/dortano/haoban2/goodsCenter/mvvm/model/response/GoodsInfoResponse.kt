/*
 * Pairs optional goods details with a required list of image strings.
 */
package com.dortano.haoban2.goodsCenter.mvvm.model.response

import com.dortano.haoban2.goodsCenter.mvvm.entity.GoodsInfo

data class GoodsInfoResponse(
    val goodsInfo: List<GoodsInfo>?,
    val goodsImg: List<String>
)
