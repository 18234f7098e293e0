package com.dortano.haoban.customer.model

/**
 * 订单信息详情
 */
data class OrderPicture(val goodName: String?,
						val goodImg: String?,
						val orderId: String?)
