/*
 * Koin bindings for the multi-checkbox screen: the view model is scoped by Koin's viewModel rules,
 * and the model and adapter are factories.
 */
package com.dortano.haoban.function.di

import com.dortano.haoban.base.view.adapter.MultiCheckboxAdapter
import com.dortano.haoban.function.mvvm.model.MultiCheckboxModel
import com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val multiCheckboxFragmentModule = module {

    // Each get() resolves one constructor argument by its type from the same Koin graph.
    viewModel { MultiCheckboxViewModel(get(), get()) }

    factory { MultiCheckboxModel(get()) }

    factory { MultiCheckboxAdapter() }

}
