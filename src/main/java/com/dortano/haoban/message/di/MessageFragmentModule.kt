/*
 * Registers the message screen's view model with Koin, which resolves its one constructor argument
 * through get().
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val messageFragmentModule  = module {
    viewModel { MessageViewModel(get()) }
}
