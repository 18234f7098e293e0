/*
 * Integer codes used by the search module. Values 1 to 5 mark kinds of search result, and values
 * 11 to 17 mark kinds of notification; 12 and 16 are not used.
 */
package com.dortano.haoban.app.search.entity

object Const {
    const val TYPE_APP = 1
    const val TYPE_SYS_APP = 2
    const val TYPE_CONTACT = 3
    const val TYPE_CHATTING = 4
    const val TYPE_CHATTING_RECORDS_GROUP = 5

    // 团队成员变动通知
    const val MEMBER_CHANGE = 11
    // 员工考核任务添加通知
    const val PERFORMANCE_TASK_ADD = 13
    // 公告
    const val ENTERPRISE_INNOUNCEMENT = 14
    // 任务
    const val TASK_CREATE = 15
    // 日报
    const val DAILY_REPORT = 17
}
