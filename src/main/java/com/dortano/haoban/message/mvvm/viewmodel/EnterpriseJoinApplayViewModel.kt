/*
 * Empty view model that only binds EnterpriseJoinApplyModel to BaseViewModel; all its behaviour
 * comes from the base class.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.message.mvvm.model.EnterpriseJoinApplyModel

class EnterpriseJoinApplayViewModel(application: Application, model: EnterpriseJoinApplyModel) : BaseViewModel<EnterpriseJoinApplyModel>(application, model) {

}
