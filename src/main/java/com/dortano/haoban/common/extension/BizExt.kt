/*
 * Wraps HttpSender.doHttp for activities and fragments, and turns image Uris into compressed
 * multipart upload parts. The request helpers pass the caller in its activity or fragment slot and
 * again as the fourth argument. filesCompressSync blocks while Luban compresses, so
 * createFilesCompressSingle runs it on the io scheduler and reports the result or any exception
 * through a Single.
 */
package com.dortano.haoban.common.extension

import android.net.Uri

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.constant.key.HB_IMAGES_CACHE_DIR
import com.dortano.haoban.common.model.Resp
import com.dortano.haoban.common.repository.http.HttpSender
import com.dortano.haoban.common.repository.http.rxjava.BizSubscriber
import com.dortano.haoban.common.ui.act.BaseAct
import com.dortano.haoban.common.ui.fm.BaseFm

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.zibin.luban.Luban

fun <T> BaseAct.doHttp(f: Flowable<Resp<T>>, success: (T) -> Unit) {
    HttpSender.doHttp(f, this, null, this,
            success = success)
}

/**
 * The error callback's Boolean result goes back to HttpSender; the default returns false for every
 * throwable.
 */
fun <T> BaseAct.doHttp(f: Flowable<Resp<T>>, success: (T) -> Unit, error: (Throwable) -> Boolean = { false }) {
    HttpSender.doHttp(f, this, null, this,
            success = success, error = error)
}

fun <T> BaseAct.doHttpWithEmptyBody(f: Flowable<Resp<T>>, success: () -> Unit) {
    HttpSender.doHttp(f, this, null, this,
            error = {
        if (it is BizSubscriber.NullException) {
            success.invoke()
            return@doHttp true
        } else {
            return@doHttp false
        }
    })
}

fun <T> BaseFm.doHttp(f: Flowable<Resp<T>>, success: (T) -> Unit, error: (Throwable) -> Boolean = { false }) {
    HttpSender.doHttp(f, null, this, this,
            success = success, error = error)
}

fun <T> BaseFm.doHttp(f: Flowable<Resp<T>>, success: (T) -> Unit) {
    HttpSender.doHttp(f, null, this, this,
            success = success)
}

/**
 * 同步压缩多张图片
 */
@Throws(IOException::class)
fun filesCompressSync(uris: List<Uri>?): Array<MultipartBody.Part> {
    // Null or empty input returns an empty array without touching the cache directory.
    if (uris == null || uris.isEmpty()) {
        return arrayOf()
    }
    if (!HB_IMAGES_CACHE_DIR.exists()) {
        if (!HB_IMAGES_CACHE_DIR.mkdirs()) {
            // A failed mkdirs surfaces as FileNotFoundException, a subtype of the declared
            // IOException.
            throw FileNotFoundException(HB_IMAGES_CACHE_DIR.absolutePath + "文件夹创建失败")
        }
    }
    // get() compresses on the calling thread and may throw IOException.
    return Luban.with(HBApp)
            .ignoreBy(200)
            .setFocusAlpha(true)
            .setTargetDir(HB_IMAGES_CACHE_DIR.absolutePath)
            .load(uris.map { it.path }.toList<String?>())
            .get()
            .map { file ->
                val requestBody = MediaType.parse("multipart/form-data").let {
                    RequestBody.create(it, file)
                }
                // Every part uses the same form field name, file, and carries the compressed
                // file's own name.
                MultipartBody.Part.createFormData("file", file.name, requestBody)
            }
            .toTypedArray()
}

fun createFilesCompressSingle(uris: List<Uri>?): Single<Array<MultipartBody.Part>> = Single.create<Array<MultipartBody.Part>> {
    try {
        // Any exception from compression, including a directory failure, is sent to onError
        // instead of escaping the emitter.
        it.onSuccess(filesCompressSync(uris))
    } catch (e: Exception) {
        it.onError(e)
    }
}.subscribeOn(Schedulers.io())
