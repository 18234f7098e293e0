package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.personalcenter.mvvm.model.AboutModel

/**
 * 关于我们viewModel
 */
class AboutViewModel(application: Application, model: AboutModel) : BaseViewModel<AboutModel>(application, model) {

}
