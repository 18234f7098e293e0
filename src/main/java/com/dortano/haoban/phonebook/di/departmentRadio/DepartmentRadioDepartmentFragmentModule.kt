/*
 * Koin module supplying the department fragment's view model; both constructor arguments are
 * resolved by type from definitions in other loaded modules.
 */
package com.dortano.haoban.phonebook.di.departmentRadio

import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioDepartmentViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val departmentRadioDepartmentFragmentModule = module {
    viewModel { DepartmentRadioDepartmentViewModel(get(), get()) }
}
