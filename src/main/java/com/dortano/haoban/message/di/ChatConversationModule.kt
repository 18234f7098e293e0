/*
 * Declares two Koin modules of view model bindings, one for chat conversations and one for message
 * assembly, with each get() resolved by parameter type.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.viewmodel.AssembleViewModel
import com.dortano.haoban.message.mvvm.viewmodel.ChatConversationViewModel
import com.dortano.haoban.message.mvvm.viewmodel.vmExt.CustomChatViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val chatConversationModule = module {

    viewModel { ChatConversationViewModel(get()) }
    viewModel { CustomChatViewModel(get()) }

}

/**
 * As its own module, AssembleViewModel can only be injected once this module is loaded into Koin.
 */
val assembleMessageModule = module {
    viewModel { AssembleViewModel(get()) }
}
