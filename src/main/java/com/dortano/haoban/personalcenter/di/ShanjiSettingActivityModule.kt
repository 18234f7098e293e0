/*
 * Declares Koin definitions for the Shanji setting screen, so its ViewModel and model receive
 * their constructor arguments from the container.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.ShanjiSettingModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ShanjiSettingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val shanjiSettingActivityModule = module {
    viewModel { ShanjiSettingViewModel(get(), get()) }
    factory { ShanjiSettingModel(get()) }
}
