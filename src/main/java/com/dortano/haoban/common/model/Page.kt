/*
 * Holds one page of results: a nullable item list plus the paging counters in PI.
 */
package com.dortano.haoban.common.model

class Page<T> (
    val list: List<T>?,
    val pageInfo: PI
) {
    data class PI (
        val pageNum: Int,
        val pageSize: Int,
        val total: Int,
        val pages: Int
    )

}
