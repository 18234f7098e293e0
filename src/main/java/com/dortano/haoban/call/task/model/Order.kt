/*
 * Holds one order as plain values: header fields plus a list of Goods lines, each with an optional
 * list of Attr key-value pairs; amounts and prices stay strings.
 */
package com.dortano.haoban.call.task.model

class Order(val clerkName: String,
                 val itemCount: Int,
                 val orderDate: String,
                 val orderNumber: String,
                 val payAmount: String,
                 val orderItemList: List<Goods>) {
    /**
     * Goods and Attr get value equality and copy as data classes, while Order compares by
     * identity.
     */
    data class Goods(val attrbute: String,
                     val itemCount: Int,
                     val itemName: String,
                     val itemUrl: String,
                     val orderItemId: String,
                     val productCode: String,
                     val salerCode: String,
                     val unitPrice: String,
                     val attrs: List<Attr>?)

    data class Attr(val key: String, val value: String)
}
