/*
 * Registers Koin bindings for the staff selection main screen, where each get() is resolved by
 * type from the loaded modules, so those types must be bound somewhere for resolution to succeed.
 */
package com.dortano.haoban.phonebook.di.staffSelection

import com.dortano.haoban.phonebook.mvvm.model.staffSelection.StaffSelectionMainModel
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StaffSelectionEnterpriseAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StaffSelectionSharedEnterpriseAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val staffSelectionMainFragmentModule = module {

    // Declared with viewModel, so the instance follows the Android ViewModel lifecycle instead of
    // being rebuilt on each request.
    viewModel { StaffSelectionMainViewModel(get(), get()) }

    factory { StaffSelectionMainModel(get()) }

    // factory returns a new adapter on every injection, so adapters are never shared between
    // screens.
    factory { StaffSelectionEnterpriseAdapter() }
    factory { StaffSelectionSharedEnterpriseAdapter<Any>() }

}
