/*
 * Joins the cloud URL of each upload result into a single comma-separated string; results without
 * a URL leave an empty segment.
 */
package com.dortano.haoban.call.task.ui.act

import com.dortano.haoban.base.entitiy.FileUploadResult

import io.reactivex.functions.Function

/**
 * 用逗号把图片地址连接起来
 */
object ImageUrlJoiner : Function<List<FileUploadResult>, String> {
    override fun apply(result: List<FileUploadResult>): String {
        return result.joinToString(",", transform = QcloudUrlMapper)
    }
}
