/*
 * Koin module for the enterprise radio screen: it registers a view model and a factory-scoped
 * model, both built from the container's Application.
 */
package com.dortano.haoban.phonebook.di.departmentRadio

import android.app.Application
import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.model.departmentRadio.DepartmentRadioEnterpriseModel
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioEnterpriseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val departmentRadioEnterpriseFragmentModule = module {

    // This resolves ArchitectureModel from the container, so some loaded module must provide it,
    // or creating this view model fails.
    viewModel { RadioEnterpriseViewModel(get<Application>(), get<ArchitectureModel>()) }

    // With factory, each get builds a new instance.
    factory { DepartmentRadioEnterpriseModel(get<Application>()) }

}
