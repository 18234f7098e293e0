/*
 * Carries one member's order as plain data: the store, the amount paid, the order time, the
 * purchased items and an optional service evaluation, all nested as immutable values.
 */
package com.dortano.haoban.customer.model

data class ConsumeInfoModel(
    val memberId: String,               //会员ID
    val orderId: String,                //订单ID
    val storeId: String,
    val storeName: String,              //门店名称
    val totalAmount: Float,                 //实付金额
    val orderTime: Long,                //用户下单时间
    val goodsCount: Int,
    val evaluateDTO: Evaluate?,          //服务评分
    val orderItemList: List<Body>       //商品信息
) {

    /**
     * Callers must handle two absent cases: an order with no evaluation leaves evaluateDTO null,
     * and a null score list is distinct from an empty one.
     */
    data class Evaluate(
        val evaluateId: String,         //评分关联Id
        val evaluateContent: String,    //评价内容
        val evaluateScoresDTOList: List<Score>?

    )

    data class Score(
        val evaluateId: String,         //服务评分关联Id
        val ruleName: String,  //评价维度名称
        val evaluateScore: Float           //评分

    )

    data class Body(
        val orderId: String,        //订单ID
        val producCode: String,     //产品编号
        val productName: String,    //产品名称
        val payPrice: Float,            //产品价格
        val itemCount: Int,         //产品数量
        val itemUrl: String,        //产品图片URL
        val attrbute: List<Attr>    //商品属性
    )

    /**
     * Kept in a List rather than a Map, so attribute order is preserved and duplicate keys are
     * allowed.
     */
    data class Attr(
        val key: String,    //属性名称
        val value: String   //属性值
    )
}
