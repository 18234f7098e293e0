/*
 * Pairs a search string with one Goods; neither field accepts null.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

data class GoodsSearchVO(
    val searchText: String,
    val goods: Goods
)
