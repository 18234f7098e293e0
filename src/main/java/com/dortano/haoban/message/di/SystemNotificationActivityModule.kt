/*
 * Registers Koin bindings for the system notification screen: a view model built from two resolved
 * dependencies, one shared model, and a fresh adapter for each injection.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.SystemNotificationModel
import com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter
import com.dortano.haoban.message.mvvm.viewmodel.SystemNotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * SystemNotificationActivity Module
 */
val systemNotificationActivityModule = module {
    viewModel {
        SystemNotificationViewModel(get(), get())
    }

    // Single scope, so every view model created here resolves the same model instance.
    single {
        SystemNotificationModel(get())
    }

    // Factory: every injection gets its own new adapter instance.
    factory {
        SystemNotificationAdapter()
    }
}
