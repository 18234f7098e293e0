/*
 * Holds one similar-goods entry with all fields nullable, and converts it to a Goods just as
 * RelationGoods does.
 */
package com.dortano.haoban2.goodsCenter.mvvm.entity

data class ResembleGoods(
    var resembleGoodsName: String?,
    var resembleGoodsCode: String?,
    var saleNumber: String?,
    var resembleMainImageUrl: String?,
    var frequency: String?
){
    fun toGoods(): Goods {
        // The arguments are positional, so their order must match the Goods constructor; every
        // slot without data here gets null.
        return Goods(
            resembleGoodsCode,
            null, null,
            resembleGoodsName,
            null,
            resembleMainImageUrl,
            null,
            frequency,
            saleNumber,
            null,
            null
        )
    }
}
