/*
 * Koin module that gives the edit screen its view model, and a new model on every request.
 */
package com.dortano.haoban.function.di.edit

import com.dortano.haoban.function.mvvm.model.EditModel
import com.dortano.haoban.function.mvvm.viewModel.EditViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val editActivityModule = module {

    viewModel { EditViewModel(get(), get()) }

    factory { EditModel(get()) }
}
