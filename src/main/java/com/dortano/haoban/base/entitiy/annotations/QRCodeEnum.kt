/*
 * String tags for QR code targets: daily report review and detail, record review, task, notice,
 * web login and building a relation. Several values differ from their names, for example
 * NOTICE_DETAIL is "announcement" and BUILD_RELATION is "shared".
 */
package com.dortano.haoban.base.entitiy.annotations

@Retention(AnnotationRetention.SOURCE)
annotation class QRCodeEnum {

    companion object {
        /**
         * 日报审核
         */
        const val DAILY_PREVIEW = "daily-preview"
        /**
         * 日报详情
         */
        const val DAILY_DETAIL = "daily-detail"
        /**
         * 记录审核
         */
        const val RECORD_REVIEW = "record"
        /**
         * 任务详情
         */
        const val TASK_DETAIL = "task"
        /**
         * 公告详情
         */
        const val NOTICE_DETAIL = "announcement"
        /**
         * 网页登录
         */
        const val WEB_LOGIN = "web-login"

        /**
         * 构建直接关系
         */
        const val BUILD_RELATION = "shared"
    }
}
