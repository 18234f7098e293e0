/*
 * Maps an upload result to its cloud image URL, or to an empty string when the URL is null.
 */
package com.dortano.haoban.call.task.ui.act

import com.dortano.haoban.base.entitiy.FileUploadResult

/**
 * 获取图片的腾讯云上的地址
 */
object QcloudUrlMapper : (FileUploadResult) -> String{
    override fun invoke(it: FileUploadResult): String {
        return it.qcloudImageUrl ?: ""
    }
}
