/*
 * Holds three nullable BigDecimal rates; any of them may be null when absent.
 */
package com.dortano.haoban2.guanyuntai.pojo

import java.math.BigDecimal

data class ErrorMonitor(
    var noclerkOrderRate: BigDecimal?,
    /**
     * 退货率
     */
    var refundRate: BigDecimal?,

    /**
     * 异常报损率
     */
    var abnormalRefundRate: BigDecimal?
)
