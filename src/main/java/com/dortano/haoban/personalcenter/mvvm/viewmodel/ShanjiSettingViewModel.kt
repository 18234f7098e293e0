/*
 * Holds no state or behaviour of its own and only binds ShanjiSettingModel to BaseViewModel.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.personalcenter.mvvm.model.ShanjiSettingModel

class ShanjiSettingViewModel(application: Application, model: ShanjiSettingModel) : BaseViewModel<ShanjiSettingModel>(application, model) {

}
