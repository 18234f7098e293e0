/*
 * Plain nullable holder tying a competition area to one item id.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class StoreRankZone(
    var competitionAreaId: String?,
    var competitionAreaName: String?,
    var competitionItemId: String?
)
