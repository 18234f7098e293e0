/*
 * Koin module supplying PasswordEditViewModel and MyWalletModel's sibling PasswordEditModel, with
 * every dependency injected through get().
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.PasswordEditModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val passwordEditActivityModule = module {
    viewModel { PasswordEditViewModel(get(), get()) }
    // Each request for PasswordEditModel yields a fresh object, because factory keeps no cached
    // instance.
    factory { PasswordEditModel(get()) }
}
