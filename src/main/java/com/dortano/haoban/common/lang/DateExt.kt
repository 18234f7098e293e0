/*
 * Lets two java.util.Date values be subtracted with minus, giving milliseconds.
 */
package com.dortano.haoban.common.lang

operator fun java.util.Date.minus(date: java.util.Date): Long {
    return this.time - date.time
}
