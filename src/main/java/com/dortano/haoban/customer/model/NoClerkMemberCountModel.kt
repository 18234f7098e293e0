/*
 * Data holder wrapping a single count value in one immutable field.
 */
package com.dortano.haoban.customer.model

data class NoClerkMemberCountModel(
		val count: Int)
