/*
 * Links the staff selection screen to its model through the base view model. Its one handler has
 * an empty body and does nothing.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import android.app.Application
import com.dortano.haoban.base.BaseViewModel
import com.dortano.haoban.phonebook.mvvm.model.ArchitectureStaffSelectionModel

class ArchitectureStaffSelectionViewModel(
    application: Application,
    model: ArchitectureStaffSelectionModel
) : BaseViewModel<ArchitectureStaffSelectionModel>(
    application,
    model
) {
    fun fontClick() {

    }
}
