/*
 * Binds the wallet screen's model to the shared view model base and adds no state or behavior of
 * its own.
 */
package com.dortano.haoban.personalcenter.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.personalcenter.mvvm.model.MyWalletModel

class MyWalletViewModel(application: Application, model: MyWalletModel) : BaseViewModel<MyWalletModel>(application, model)
