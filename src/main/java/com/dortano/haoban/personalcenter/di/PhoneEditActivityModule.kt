/*
 * Declares Koin bindings for the phone-edit view model and its model.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.PhoneEditModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val phoneEditActivityModule = module {
    // Each get() resolves its argument by type from the loaded modules, so a missing definition
    // fails at creation.
    viewModel { PhoneEditViewModel(get(), get()) }
    factory { PhoneEditModel(get()) }
}
