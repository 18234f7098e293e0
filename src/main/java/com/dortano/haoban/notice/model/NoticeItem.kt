/*
 * Describes one announcement list entry; the integer flags readStatus and pageTop are read as
 * booleans through the checks below.
 */
package com.dortano.haoban.notice.model

data class NoticeItem(
    val announcementId: String,
    val brandId: String,
    val createTime: Long,
    val sendTime: Long,
    val enterpriseId: String,
    val imgUrl: String? = null,
    val content: String? = null,
    val noReadCount: Int,
    val readCount: Int,
    val readStatus: Int,
    val receiveType: Int,
    val sendCount: Int,
    val sendType: Int,
    val sendUserId: String,
    val status: Int,
    val title: String,
    val updateTime: Long,
    val pageTop: Int
) {
    /**
     * Only readStatus 1 counts as read; 0 or any other value returns false.
     */
    fun isReaded(): Boolean {
        return readStatus == 1
    }

    /**
     * Pinned only when pageTop is exactly 1; any other value is not.
     */
    fun isPageTop(): Boolean {
        return pageTop == 1
    }
}
