/*
 * Zero test using compareTo, so 0.00 counts as zero, unlike equals.
 */
package com.dortano.haoban.common.extension

import java.math.BigDecimal

fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0
