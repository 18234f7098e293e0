/*
 * Handles a tap on an image message. It loads the conversation's image messages through the
 * message DAO's getImages on the IO scheduler, then opens the image viewer on the whole list at
 * the tapped image. The query is bound to the activity's lifecycle through AutoDispose, so a
 * result that arrives after the activity ends is dropped. A failed query is only printed.
 */
package com.dortano.haoban.message.mvvm.view.activity

import android.net.Uri
import com.dortano.haoban.common.extension.navigator
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.IMMessage
import com.dortano.haoban.im.entity.IMMessageEntity
import com.dortano.haoban.viewer.ImageViewerActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class ImageMessageClickHandler(private val activity: ChatConversationActivity) : (IMMessage) -> Unit {

    override fun invoke(message: IMMessage) {
        // 查出所有消息的图片，并跳转到这张图片
        IMCenter.imDatabase.messageDao().getImages(activity.viewModel.conversation.conversationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
            .subscribe(object : Consumer<List<IMMessageEntity>> {
                override fun accept(imageList: List<IMMessageEntity>) {
                    // indexOfLast picks the last entry with the tapped message's id, or -1 if none
                    // matches; for example, ids [a, b, c] with b tapped give position 1.
                    val position = imageList.indexOfLast { it.messageId == message.messageId }

                    activity.navigator.let {
                        ImageViewerActivity.startImageViewer(it, imageList.map {
                            Uri.parse(it.msgContent)
                        }, position)
                    }
                }
            }, Consumer<Throwable> {
                it.printStackTrace()
            })
    }
}
