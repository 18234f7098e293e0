/*
 * Takes the upload results and writes the first result's image URL into the given IMMessage's
 * content, then sends the message through the activity. When that URL is null, nothing is sent.
 */
package com.dortano.haoban.message.mvvm.view.activity

import com.dortano.haoban.function.mvvm.model.api.response.ImageUploadResponse
import com.dortano.haoban.im.entity.IMMessage
import io.reactivex.functions.Consumer

private class ImageUploadConsumer(
    private val activity: ChatConversationActivity,
    private val imageMessage: IMMessage
) : Consumer<List<ImageUploadResponse>> {
    override fun accept(result: List<ImageUploadResponse>) {
        result[0].qcloudImageUrl?.let { img ->
            imageMessage.apply {
                msgContent = img
            }.also {
                activity.sendImageMessage(it)
            }
        }
    }
}
