/*
 * Tells Koin how to build the radio-group page's view model and model, both from the container's
 * Application.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio

import android.app.Application

import com.dortano.haoban.phonebook.mvvm.model.architecture.ArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.model.RadioGroupModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioGroupViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 架构单选页（组状态）的Koin注入
 */
val radioGroupFragmentModule = module {

    // A Koin viewModel definition keeps its instance in the requesting owner's ViewModelStore, so
    // it survives configuration changes.
    viewModel {
        RadioGroupViewModel(
            get<Application>(),
            get<ArchitectureModel>()
        )
    }

    // Being a factory, each lookup gets a new RadioGroupModel.
    factory { RadioGroupModel(get<Application>()) }

}
