package com.dortano.haoban.app.ewash.model

/**
 * The actions an order-detail state's buttons run; EWashOrderDetailAct carries them out.
 */
interface IExecutor {

    fun call(phone: String)

    /** 售后 hotline. */
    fun callService() = call("400-0000000")

    fun callMember(detail: EWashOrderDetail) = call(detail.memberPhone)

    fun pay(detail: EWashOrderDetail)

    fun fixedPay(detail: EWashOrderDetail)

    fun cancelOrder(detail: EWashOrderDetail)

    fun maskOrderReceive(detail: EWashOrderDetail)

    fun fixOrderPrice(orderNum: String, amount: Double)
}
