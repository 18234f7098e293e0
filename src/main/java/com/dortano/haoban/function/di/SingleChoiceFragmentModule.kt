/*
 * Koin module wiring SingleChoiceViewModel, whose two constructor arguments are resolved by type
 * from the graph, plus SimpleSelectionModel.
 */
package com.dortano.haoban.function.di

import com.dortano.haoban.function.mvvm.model.SimpleSelectionModel
import com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val singleChoiceFragmentModule = module {
    viewModel { SingleChoiceViewModel(get(), get()) }
    // factory builds a new instance on each injection.
    factory { SimpleSelectionModel(get()) }
}
