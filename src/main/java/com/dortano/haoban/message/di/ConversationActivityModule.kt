/*
 * Koin definitions for the conversation screen: its view model lives with the Android view-model
 * lifecycle, while the model and adapter are built fresh on every lookup.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.ConversationModel
import com.dortano.haoban.message.mvvm.view.adapter.MessageAdapter
import com.dortano.haoban.message.mvvm.viewmodel.ConversationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val conversationActivityModule = module {
    viewModel { ConversationViewModel(get(), get()) }
    factory { ConversationModel(get()) }
    factory { MessageAdapter() }
}
