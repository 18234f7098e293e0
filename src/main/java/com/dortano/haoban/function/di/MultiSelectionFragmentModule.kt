/*
 * Koin bindings for the multi-selection screen: each factory call gives a new model or
 * TypeAdapter.
 */
package com.dortano.haoban.function.di

import com.dortano.haoban.base.view.adapter.TypeAdapter
import com.dortano.haoban.function.mvvm.model.MultiSelectionModel
import com.dortano.haoban.function.mvvm.viewModel.MultiSelectionViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val multiSelectionFragmentModule = module {

    // Each get() resolves one constructor argument by type, so those bindings must exist.
    viewModel { MultiSelectionViewModel(get(), get()) }

    factory { MultiSelectionModel(get()) }

    factory { TypeAdapter() }

}
