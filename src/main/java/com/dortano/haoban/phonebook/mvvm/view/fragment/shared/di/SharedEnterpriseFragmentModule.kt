/*
 * Declares a Koin module for the shared enterprise screen, supplying its view model and a
 * department tree adapter typed to SharedGroup.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared.di

import com.dortano.haoban.base.entitiy.shared.SharedGroup
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedEnterpriseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sharedEnterpriseFragmentModule = module(override = false, createdAtStart = false) {
    viewModel { SharedEnterpriseViewModel(get(), get()) }
    // A factory definition builds a new adapter for each injection, so screens never share one
    // adapter's state.
    factory {
        DepartmentArchitectureAdapter<SharedGroup>()
    }
}
