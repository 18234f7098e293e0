/*
 * Declares the Koin definitions for the account screens: six view models and three models. Each
 * constructor argument is filled by get(), which Koin resolves by type from the loaded modules
 * when the instance is created.
 */
package com.dortano.haoban.account.di.main

import com.dortano.haoban.account.mvvm.model.EntranceModel
import com.dortano.haoban.account.mvvm.model.LoginModel
import com.dortano.haoban.account.mvvm.model.RegisterModel
import com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel
import com.dortano.haoban.account.mvvm.viewModel.EntranceViewModel
import com.dortano.haoban.account.mvvm.viewModel.LoginViewModel
import com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel
import com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel
import com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 帐号相关的依赖注入module，提供viewModel和model实例。
 */
val accountInterfaceModule = module {
    // If no loaded module defines a type that a get() asks for, Koin throws when this view model
    // is requested, not when the module loads.
    viewModel { EntranceViewModel(get(), get()) }
    viewModel { LoginViewModel(get(), get()) }
    viewModel { PasswordLoginViewModel(get(), get()) }
    viewModel { VerificationCodeViewModel(get(), get()) }
    viewModel { RegisterViewModel(get(), get()) }
    viewModel { BindPhoneViewModel(get(), get()) }

    // A factory builds a new model on every request, so view models never share one model
    // instance.
    factory { EntranceModel(get()) }
    factory { RegisterModel(get()) }
    factory { LoginModel(get()) }
}
