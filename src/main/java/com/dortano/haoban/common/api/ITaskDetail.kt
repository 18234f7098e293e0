package com.dortano.haoban.common.api

import com.dortano.haoban.common.extension.INavigator

interface ITaskDetail {

    /**
     * 任务详情
     * @param navigator 导航器
     * @param taskId 任务id
     */
    fun start(navigator: INavigator, taskId: String)

    /**
     * Opens the task index, so it takes no task id.
     */
    fun startIndex(navigator: INavigator)

    /**
     * Needs store, user and enterprise ids plus taskType, where start needs only taskId.
     */
    fun startDetail(navigator: INavigator, storeId: String, userId: String, enterpriseId: String, taskId: String, taskType: Int)

    /**
     * 任务选择店员
     * @param taskName 任务名称
     * @param executiveClerkId 负责人
     * @param mainClerkId 辖店经理
     */
    fun selectClerk(navigator: INavigator, taskName: String,storeId: String, executiveClerkId: String? = null, mainClerkId: String? = null, onResult: (String) -> Unit)
}
