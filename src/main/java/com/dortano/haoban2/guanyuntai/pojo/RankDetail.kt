/*
 * A store entry with an Int rank and increase beside text dataStr and unit.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class RankDetail(
    var storeName: String?,
    var storeCode: String?,
    var rank: Int?,
    var dataStr: String?,
    var increase: Int?,
    var unit: String?
)
