/*
 * Koin declarations for the message settings screen; the view model's two constructor arguments
 * and the model's one are resolved from the graph by type.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.MessageSettingModel
import com.dortano.haoban.message.mvvm.viewmodel.MessageSettingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 消息设置页di module
 */
val messageSettingActivityModule: Module = module {
    viewModel<MessageSettingViewModel> {
        MessageSettingViewModel(get(), get())
    }

    // A factory gives a new model on each resolution rather than one shared instance.
    factory<MessageSettingModel> {
        MessageSettingModel(get())
    }
}
