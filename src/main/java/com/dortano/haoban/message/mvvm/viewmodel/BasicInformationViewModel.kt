/*
 * Declares a view model that only pairs BasicInformationModel with BaseViewModel and adds no
 * behavior.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.message.mvvm.model.BasicInformationModel

class BasicInformationViewModel(application: Application, model: BasicInformationModel) : BaseViewModel<BasicInformationModel>(application, model)
