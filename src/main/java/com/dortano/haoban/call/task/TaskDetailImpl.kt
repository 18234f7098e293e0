/*
 * Implements the ITaskDetail entry points that other modules use to open task screens. startIndex
 * and startDetail first resolve a store through GlobalBizApi and launch their activity only once
 * that store is available. start skips the lookup and opens the detail screen directly.
 * selectClerk opens the clerk picker for a result and hands the chosen clerk's id back through the
 * caller's callback.
 */
package com.dortano.haoban.call.task

import android.content.Intent
import com.dortano.haoban.base.ActionTrack
import com.dortano.haoban.base.biz.GlobalBizApi
import com.dortano.haoban.call.task.model.Clerk
import com.dortano.haoban.call.task.model.Task
import com.dortano.haoban.call.task.ui.act.CallTaskDetailAct
import com.dortano.haoban.call.task.ui.act.ChooseClerkAct
import com.dortano.haoban.call.task.ui.act.TaskIndexActNew
import com.dortano.haoban.common.api.ITaskDetail
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.arms.modules.http.bindPrompt
import com.dortano.haoban.common.extension.INavigator
import com.dortano.haoban.common.extension.from
import com.dortano.haoban.common.extension.fullSubscribe
import com.dortano.haoban.common.extension.getActivity
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskDetailImpl : ITaskDetail {
    override fun startIndex(navigator: INavigator) {
        // The index screen is launched from the callback, so it opens only after the store has
        // been resolved.
        GlobalBizApi.getStore("com.dortano.haoban.call.task", navigator) {
            TaskIndexActNew.start(navigator, it)
        }
    }

    override fun startDetail(
        navigator: INavigator,
        storeId: String,
        userId: String,
        enterpriseId: String,
        taskId: String,
        taskType: Int
    ) {
        // The store lookup is asynchronous. Results are moved to the main thread before the
        // activity is started, and bindPrompt ties the request's prompt to the navigator's
        // activity.
        GlobalBizApi.getStore(storeId, userId, enterpriseId)
            .observeOn(AndroidSchedulers.mainThread())
            .bindPrompt(navigator.getActivity())
            .fullSubscribe {
                // Tracked with the same event name as start(), but with a different source label
                // and with the resolved store attached.
                ActionTrack.track("page_enterTask", "应用通知", it)
                CallTaskDetailAct.start(navigator, Task(taskId, taskType), it)
            }
    }

    override fun selectClerk(
        navigator: INavigator,
        taskName: String,
        storeId: String,
        executiveClerkId: String?,
        mainClerkId: String?,
        onResult: (String) -> Unit
    ) {
        val intent = Intent(getHBApp(), ChooseClerkAct::class.java)
        intent.from(
            "taskName" to taskName,
            "storeId" to storeId,
            "executiveClerkId" to executiveClerkId,
            "mainClerkId" to mainClerkId
        )
        // If the picker returns no data or no "clerk" extra, nothing happens. onResult is never
        // called in that case.
        navigator.startForResult(intent) { data ->
            data?.getParcelableExtra<Clerk>("clerk")?.apply {
                // A null or empty clerkId is dropped, so onResult only ever receives a non-empty
                // id.
                clerkId?.takeIf { it.isNotEmpty() }?.let(onResult)
            }
        }

    }

    override fun start(navigator: INavigator, taskId: String) {
        ActionTrack.track("page_enterTask", "扫码")
        // No store lookup happens here, unlike startDetail. The store argument is null and the
        // task carries -1 as its type.
        CallTaskDetailAct.start(navigator, Task(taskId, -1), null, true)
    }
}
