/*
 * Koin declarations for the regular staff screen; the view model's two arguments and the model's
 * one are looked up by type in the graph.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.RegularStaffModel
import com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter
import com.dortano.haoban.message.mvvm.viewmodel.RegularStaffViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * 常用员工页面 di module
 */
val regularStaffActivityModule: Module = module {
    viewModel { RegularStaffViewModel(get(), get()) }

    factory { RegularStaffModel(get()) }

    // The adapter is a factory, so each injection point gets its own instance instead of sharing
    // one.
    factory { RegularStaffAdapter() }
}
