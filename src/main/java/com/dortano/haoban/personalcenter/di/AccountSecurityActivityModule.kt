/*
 * Koin definitions for the account security screen: its view model and model.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.AccountSecurityModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val accountSecurityActivityModule = module {

    viewModel {
        // Each get() resolves one constructor argument by type from loaded Koin modules.
        AccountSecurityViewModel(get(), get())
    }

    // A new AccountSecurityModel is created per request, not shared.
    factory {
        AccountSecurityModel(get())
    }
}
