/*
 * Koin definitions for MyWalletViewModel and MyWalletModel, each filled by get() lookups in the
 * dependency graph.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.MyWalletModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.MyWalletViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myWalletActivityModule = module {
    // viewModel ties the instance to the Android ViewModel lifecycle, so it survives configuration
    // changes.
    viewModel { MyWalletViewModel(get(), get()) }
    factory { MyWalletModel(get()) }
}
