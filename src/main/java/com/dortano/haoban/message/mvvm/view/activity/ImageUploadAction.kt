/*
 * Wraps an image upload as an RxJava Action. Each run posts the multipart part through the
 * activity's upload API on the IO scheduler and delivers the result on the main thread until the
 * activity's lifecycle ends. It passes itself to the success consumer, which can then reach the
 * activity, the part and the message.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.im.entity.IMMessage
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

internal class ImageUploadAction(
    val activity: ChatConversationActivity,
    val part: MultipartBody.Part,
    val imageMessage: IMMessage
) : Action {
    override fun run() {
        activity.uploadImageApi.uploadImage(part).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        activity
                    )
                )
            ).subscribe(
                ImageUploadSuccessConsumer(this),
                ImageUploadErrorConsumer
            )
    }
}
