/*
 * Keeps a chat countdown in milliseconds and a flag telling whether it has reached zero. init
 * seeds the countdown from the launching intent and starts a one-second ticker. Each incoming
 * message marks the conversation read on an io thread and resets the countdown to 48 hours. Each
 * tick subtracts 1000 ms, never going below zero. Both subscriptions are tied to this view model
 * through AutoDispose.
 */
package com.dortano.haoban.message.mvvm.viewmodel.vmExt

import android.app.Activity
import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.dortano.haoban.base.base2.Base2ViewModel
import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.im.IMCenter
import com.dortano.haoban.im.entity.IMConversation
import com.uber.autodispose.AutoDispose

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max

class CustomChatViewModel(application: Application) : Base2ViewModel(application) {
    val chatCountdown = MutableLiveData<Long>()
    val countdownOver = MediatorLiveData<Boolean>()

    init {
        countdownOver.addSource(chatCountdown) {
            // The flag is written only when it would change, so a countdown that stays at 0 leaves
            // an existing true untouched.
            if (it <= 0L && (countdownOver.value == null || countdownOver.value == false)) {
                countdownOver.updateValue(true)
            } else if (it > 0L && (countdownOver.value == null || countdownOver.value == true)) {
                countdownOver.updateValue(false)
            }
        }
    }

    fun init(conversation: IMConversation, activity: Activity) {
        chatCountdown.value = activity.intent.getLongExtra("chatCountdown", 0L)
        IMCenter.imCenter.receiveMessages()
                .observeOn(Schedulers.io())
                .doOnNext { IMCenter.imCenter.setReadMessage(conversation) }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // 48 * 3600 * 1000 = 172,800,000 ms.
                    chatCountdown.updateValue(48 * 3600 * 1000L)
                }, { it.printStackTrace() })

        countDown()
    }

    fun countDown() {
        // An initial delay of 0 makes the first decrement happen at once.
        Flowable.interval(0, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    // A null countdown counts as 0, so 500 ms left becomes max(0, -500) = 0.
                    val value = chatCountdown.value ?: 0L
                    chatCountdown.updateValue(max(0L, value - 1000))
                }, { it.printStackTrace() })
    }
}
