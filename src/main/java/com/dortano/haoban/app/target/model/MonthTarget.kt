package com.dortano.haoban.app.target.model

/**
 * 门店月/年销售目标
 *
 * @param yearMonth 年月
 * @param monthPerformance 月销售目标
 */
data class MonthTarget(val yearMonth: String, val monthPerformance: Float)
