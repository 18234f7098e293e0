/*
 * Uploads all image parts in one request through the global business API and emits the upload
 * results, which ImageUrlJoiner then turns into a single URL string.
 */
package com.dortano.haoban.call.task.ui.act

import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.entitiy.FileUploadResult

import io.reactivex.Single
import io.reactivex.functions.Function

import okhttp3.MultipartBody

/**
 * 获取图片上传后的地址
 */
object UploadPartsFunction : Function<Array<MultipartBody.Part>, Single<List<FileUploadResult>>> {
    override fun apply(parts: Array<MultipartBody.Part>): Single<List<FileUploadResult>> {
        return GlobalBizApi.get().uploadImage(*parts)
    }
}
