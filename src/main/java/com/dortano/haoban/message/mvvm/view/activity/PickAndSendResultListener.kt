/*
 * Receives the Matisse picker result and turns the first picked image into a chat message whose
 * content is the local URI. The message is stored through IMMessageSQLHelper, and the file is
 * uploaded only after that insert completes. A successful upload replaces the content with the
 * returned remote URL and the activity sends the message. Each stage works on the IO scheduler,
 * resumes on the main thread and is disposed with the activity's lifecycle.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.net.Uri
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.function.mvvm.model.api.response.ImageUploadResponse
import com.dortano.haoban.im.database.IMMessageSQLHelper
import com.dortano.haoban.im.entity.factory.MessageFactory
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.zhihu.matisse.listener.OnResultListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class PickAndSendResultListener(private val activity: ChatConversationActivity) : OnResultListener {
    override fun onResult(uris: MutableList<Uri>, pathList: MutableList<String>) {
        // 先将图片消息存入数据库，再上传图片并发送
        val imageMessage = MessageFactory.createImageMessage(
            LoginInformation.user?.id ?: "",
            "",
            uris[0].toString(),
            activity.viewModel.conversation,
            "-1"
        )

        IMMessageSQLHelper.insertSingle(imageMessage.toEntity()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
            .subscribe(object : Action {
                override fun run() {
                    // The URI is resolved to a filesystem path because the request body is built
                    // from a File.
                    val filePath = activity.getRealPathFromURI(uris[0])
                    val file = File(filePath)
                    val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    // The multipart form field is named file and keeps the file's own name.
                    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

                    activity.uploadImageApi.uploadImage(part).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(
                                    activity
                                )
                            )
                        )
                        .subscribe(object : Consumer<List<ImageUploadResponse>> {
                            override fun accept(response: List<ImageUploadResponse>) {
                                // Only the first response entry is read; if its URL is null, the
                                // message is neither changed nor sent and keeps its local URI.
                                response[0].qcloudImageUrl?.let {
                                    imageMessage.msgContent = it
                                    activity.sendImageMessage(imageMessage)
                                }
                            }
                        }, Consumer<Throwable> {
                            it.printStackTrace()
                            // As the chat screen does: a failed upload marks the stored message failed (status 6).
                            imageMessage.status = 6
                            activity.viewModel.updateMessage(imageMessage)
                        })
                }
            }, Consumer<Throwable> {
                // When the insert fails, no upload starts and the error is only printed.
                it.printStackTrace()
            })
    }
}
