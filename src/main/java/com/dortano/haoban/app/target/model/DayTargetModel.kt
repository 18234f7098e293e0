/*
 * Holds one day's target figures with a mutable date, week-start flag and display text.
 */
package com.dortano.haoban.app.target.model

data class DayTargetModel(var date: String, val dayCompleteRate: Float,
    val dayPerformance: Float, val weightValue: Float,
    var isFirstDayOfWeek: Boolean, var dateDisplay: String)
