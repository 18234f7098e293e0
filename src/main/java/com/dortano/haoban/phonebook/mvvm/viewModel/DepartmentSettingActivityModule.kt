/*
 * Registers with Koin how to build DepartmentSettingViewModel, each of its two constructor
 * arguments resolved from the dependency graph.
 */
package com.dortano.haoban.phonebook.mvvm.viewModel

import com.dortano.haoban.phonebook.mvvm.model.ManagementModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

//DepartmentSettingViewModel对象 以及对应的M层ManagementModel对象的module
val departmentSettingActivityModule = module {
    viewModel {
        DepartmentSettingViewModel(
            get(), get()
        )
    }
    // factory builds a new ManagementModel every time one is requested, rather than sharing one
    // instance.
    factory { ManagementModel(get()) }
}
