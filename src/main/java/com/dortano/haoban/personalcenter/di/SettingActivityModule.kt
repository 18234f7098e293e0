/*
 * Declares the Koin bindings for SettingViewModel and SettingModel.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.SettingModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.SettingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingActivityModule = module {
    // viewModel ties the instance to the Android ViewModel lifecycle, so it outlives configuration
    // changes.
    viewModel { SettingViewModel(get(), get()) }
    factory { SettingModel(get()) }
}
