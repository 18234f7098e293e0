/*
 * Declares a model with no members, forwarding its Application to BaseModel.
 */
package com.dortano.haoban.message.mvvm.model

import android.app.Application

import com.dortano.haoban.base.BaseModel

class EnterpriseJoinApplyDetailModel(application: Application) : BaseModel(application)
