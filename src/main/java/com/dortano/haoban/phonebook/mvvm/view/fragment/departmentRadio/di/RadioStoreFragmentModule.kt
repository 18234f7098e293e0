/*
 * Koin bindings for the store radio screen: constructor arguments resolve from the Koin graph, and
 * the factory model is rebuilt per request.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.di

import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.model.RadioStoreModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val radioStoreFragmentModule = module {

    viewModel { RadioStoreViewModel(get(), get()) }

    factory { RadioStoreModel(get()) }
}
