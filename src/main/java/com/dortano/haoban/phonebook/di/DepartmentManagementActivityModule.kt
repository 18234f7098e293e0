/*
 * Koin module that builds the department management view model from the Application and a model
 * that this same module supplies.
 */
package com.dortano.haoban.phonebook.di

import android.app.Application
import com.dortano.haoban.phonebook.mvvm.model.DepartmentManagementModel
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val departmentManagementActivityModule = module {
    viewModel {
        DepartmentManagementViewModel(
            get<Application>(),
            get<DepartmentManagementModel>()
        )
    }

    // Factory scope, so each resolution creates a new model instead of sharing one instance
    // through the container.
    factory {
        DepartmentManagementModel(get<Application>())
    }
}
