/*
 * Hands the system notification model and application to BaseViewModel and adds no behavior of its
 * own.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.message.mvvm.model.SystemNotificationModel

class SystemNotificationViewModel(
        application: Application,
        model: SystemNotificationModel) :
        BaseViewModel<SystemNotificationModel>(application, model)
