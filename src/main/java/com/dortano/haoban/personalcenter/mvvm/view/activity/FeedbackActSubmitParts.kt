/*
 * Uploads multipart image parts and emits their URLs joined by commas. When there are no parts, it
 * emits empty text without calling the upload API.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

import com.dortano.haoban.base.biz.GlobalBizApi
import io.reactivex.Maybe
import io.reactivex.functions.Function
import okhttp3.MultipartBody

internal val submitParts = Function<Array<MultipartBody.Part>, Maybe<String>> {
    if (it.isEmpty()) {
        return@Function Maybe.just("")
    } else {
        // The upload result is mapped through joinUrls into one string and then exposed as a
        // Maybe.
        return@Function GlobalBizApi.get().uploadImage(*it).map(joinUrls).toMaybe()
    }
}
