/*
 * Holds one clerk's rank, task total and completed count, with every field nullable and mutable.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class TelTask(
        var clerkId: String?,
        var clerkName: String?,
        var avatar: String?,
        var rank: Int?,
        var totalTask: Int?,
        var completed: Int?,
        // 达成率
        var completeRate: BigDecimal?
)
