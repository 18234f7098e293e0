/*
 * Binds the regular transaction screen's ViewModel and model into Koin.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.TransactionRegularModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val transactionRegularActivityModule = module {
    // Each get() looks up a constructor parameter type in the container and fails at creation if
    // no loaded module defines it.
    viewModel { TransactionRegularViewModel(get(), get()) }
    factory { TransactionRegularModel(get()) }
}
