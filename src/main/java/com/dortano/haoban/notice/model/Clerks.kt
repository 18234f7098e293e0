/*
 * Pairs the read and unread counts with their respective employee lists.
 */
package com.dortano.haoban.notice.model

data class Clerks(
    val readCount: Int,
    val noReadCount: Int,
    val employeeList: List<Clerk>,
    val noReadEmployeeList: List<Clerk>
)
