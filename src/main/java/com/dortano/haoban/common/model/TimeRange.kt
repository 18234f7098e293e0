/*
 * Pairs a start and an end Time as a plain data holder with no checks.
 */
package com.dortano.haoban.common.model

data class TimeRange(
        val start: Time,
        val end: Time
)
