/*
 * Registers Koin bindings for the store-assistant add screen; each get() argument is resolved by
 * type from the modules loaded alongside this one.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.StoreAssistantAddModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeAssistantAddActivityModule = module {
    viewModel { StoreAssistantAddViewModel(get(),get()) }
    // Factory scope builds a new model on every resolution instead of sharing one instance.
    factory { StoreAssistantAddModel(get()) }
}
