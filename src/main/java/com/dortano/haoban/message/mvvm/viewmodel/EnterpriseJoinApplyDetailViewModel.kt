/*
 * Empty view model that binds EnterpriseJoinApplyDetailModel to BaseViewModel and adds no state or
 * methods of its own.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.message.mvvm.model.EnterpriseJoinApplyDetailModel

class EnterpriseJoinApplyDetailViewModel(application: Application, model: EnterpriseJoinApplyDetailModel) : BaseViewModel<EnterpriseJoinApplyDetailModel>(application, model) {

}
