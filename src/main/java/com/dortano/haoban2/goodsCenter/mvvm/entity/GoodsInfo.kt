/*
 * Holds one mutable pair of nullable key and value strings.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

data class GoodsInfo(var key: String?, var value: String?)
