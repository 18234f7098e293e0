/*
 * Empty view model that ties RegularStaffModel to BaseViewModel and adds nothing beyond the base
 * class.
 */
package com.dortano.haoban.message.mvvm.viewmodel

import android.app.Application

import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.message.mvvm.model.RegularStaffModel

class RegularStaffViewModel(application: Application, model: RegularStaffModel) : BaseViewModel<RegularStaffModel>(application, model) {
}
