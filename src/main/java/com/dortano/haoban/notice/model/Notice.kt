/*
 * Carries one announcement's detail, read counts and optional attachments; isManager defaults to
 * false and is mutable for local control.
 */
package com.dortano.haoban.notice.model

data class Notice(
    val announcementId: String,
    val announcementType: Int,
    val content: String,
    val noReadCount: Int,
    val readCount: Int,
    val sendTime: Long,
    val sendUserId: String,
    val title: String,
    val attachment: List<Attach>?,
    var isManager: Boolean = false // 本地控制
)
