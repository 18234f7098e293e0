/*
 * Registers the Koin bindings for the personal information screen, where each get() is resolved by
 * parameter type.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.BasicInformationModel
import com.dortano.haoban.message.mvvm.viewmodel.BasicInformationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 个人信息设置模块
 */
val basicInformationActivityModule = module {

    viewModel { BasicInformationViewModel(get(),get()) }

    // factory builds a new BasicInformationModel on every request, unlike single.
    factory { BasicInformationModel(get()) }

}
