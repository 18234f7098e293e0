/*
 * Immutable data holder pairing a month with a store count and an enterprise count.
 */
package com.dortano.haoban.customer.model

data class FaceIdStatistics(
		val month: Int,
		val storeCount: Int,
		val enterpriseCount: Int
)
