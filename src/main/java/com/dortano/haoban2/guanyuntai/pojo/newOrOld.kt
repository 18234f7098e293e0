/*
 * Holds a display name with payed and total counts, amount and numerator.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class newOrOld(
        var displayName: String?,
        var payed: Int?,
        var total: Int?,
        var amount: Double?,
        // 占比
        var numerator: Int?

)
