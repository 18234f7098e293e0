/*
 * Holds one related-goods entry with all fields nullable, and converts it to a Goods for code that
 * works with Goods.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

data class RelationGoods(
    var relationGoodsName: String?,
    var relationGoodsCode: String?,
    var saleNumber: String?,
    var relationMainImageUrl: String?,
    var frequency: String?
){
    fun toGoods(): Goods {
        // The arguments are positional, so their order must match the Goods constructor; every
        // slot this class has no data for is null.
        return Goods(
            relationGoodsCode,
            null, null,
            relationGoodsName,
            null,
            relationMainImageUrl,
            null,
            frequency,
            saleNumber,
            null,
            null
        )
    }
}
