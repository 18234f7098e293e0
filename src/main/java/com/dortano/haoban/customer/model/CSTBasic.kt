/*
 * Pairs a key with a value and an optional no-argument action, which is null by default.
 */
package com.dortano.haoban.customer.model

data class CSTBasic(
    val key: String,
    val value: String,
    val action: (() -> Unit)? = null
)
