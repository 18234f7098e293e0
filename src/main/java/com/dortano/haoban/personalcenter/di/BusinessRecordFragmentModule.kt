/*
 * Koin module registering BusinessRecordViewModel and BusinessRecordModel; each get() argument is
 * resolved by type from the Koin graph at creation.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.BusinessRecordModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.BusinessRecordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val businessRecordFragmentModule = module {
    viewModel { BusinessRecordViewModel(get(), get()) }
    // factory builds a new BusinessRecordModel on every lookup instead of sharing one.
    factory { BusinessRecordModel(get()) }
}
