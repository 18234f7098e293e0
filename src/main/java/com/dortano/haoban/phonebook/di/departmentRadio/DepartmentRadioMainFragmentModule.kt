/*
 * Koin module for the department radio screens: it registers two view models and two factory
 * models, each built with the Application taken from the container. Whatever starts Koin has to
 * load it with modules that supply the Application and ArchitectureMainModel.
 */
package com.dortano.haoban.phonebook.di.departmentRadio

import android.app.Application
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureMainModel
import com.dortano.haoban.phonebook.mvvm.model.departmentRadio.DepartmentRadioMainModel
import com.dortano.haoban.phonebook.mvvm.model.departmentRadio.DepartmentRadioModel
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val departmentRadioFragmentModule = module {

    // ArchitectureMainModel is not declared here, so it must come from another loaded module.
    viewModel { DepartmentRadioViewModel(get<Application>(), get<ArchitectureMainModel>()) }

    factory { DepartmentRadioModel(get<Application>()) }

    // The main page's view model and its model.
    viewModel { RadioMainViewModel(get<Application>(), get<DepartmentRadioMainModel>()) }

    factory { DepartmentRadioMainModel(get<Application>()) }

}
