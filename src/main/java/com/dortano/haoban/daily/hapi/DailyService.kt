/*
 * Opens the daily screens. Preview and detail start directly. startDaily first loads the store on
 * an IO thread and only opens the detail screen with it once the result is back on the main
 * thread. The store request is tied to the activity's lifecycle, so leaving the activity disposes
 * it before any navigation happens.
 */
package com.dortano.haoban.daily.hapi

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban.common.ui.dialog.Prompt
import com.dortano.haoban.daily.mvvm.view.DailyDetailActivity
import com.dortano.haoban.daily.mvvm.view.DailyPreviewActivity
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.startActivity

class DailyService : IDailyService {
    override fun startDailyPreview(context: Context, url: String) {
        DailyPreviewActivity.startDailyPreview(context, url)
    }

    override fun startDaily(
        activity: Activity,
        storeId: String,
        userId: String,
        enterpriseId: String,
        taskId: String
    ) {
        // The cast requires an AppCompatActivity; any other Activity passed here throws
        // ClassCastException before the request starts.
        val store = GlobalBizApi.getStore(storeId, userId, enterpriseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Store>(AndroidLifecycleScopeProvider.from(activity as AppCompatActivity)))
        store.subscribe(Consumer {
            // The task id goes under the "daily" key, the same key startDailyDetail uses for its
            // id.
            activity.startActivity<DailyDetailActivity>(
                "userId" to userId,
                "enterpriseId" to enterpriseId,
                "store" to it,
                "daily" to taskId
            )
        }, Consumer {
            // On failure the error message is shown, or a fixed fallback text when the message is
            // null, and no screen is opened.
            Prompt(activity).toast(it.message ?: "获取门店失败，无法跳转")
        })

    }

    override fun startDailyDetail(context: Context, id: String) {
        // Unlike startDaily, no store or user extras are sent, and isEdit is 0.
        context.startActivity<DailyDetailActivity>("daily" to id, "isEdit" to 0)
    }
}
