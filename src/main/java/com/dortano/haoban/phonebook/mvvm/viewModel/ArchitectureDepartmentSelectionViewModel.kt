/*
 * Links the department selection screen to its model through the base view model. The back, next
 * and search handlers have empty bodies, so calling them changes nothing.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.ArchitectureDepartmentSelectionModel

class ArchitectureDepartmentSelectionViewModel(
    application: Application,
    model: ArchitectureDepartmentSelectionModel
) : BaseViewModel<ArchitectureDepartmentSelectionModel>(application, model) {

    fun backClick() {

    }

    fun gotoNext() {

    }

    fun search() {

    }
}
