/*
 * Mutable, all-nullable record for a birthday member's name, counts and amount.
 */
package com.dortano.haoban2.guanyuntai.pojo

data class BirthdayMember(var displayName: String?,
    var payed: Int?,
    var total: Int?,
    var amount: Double?,
    var numerator: Int?
)
