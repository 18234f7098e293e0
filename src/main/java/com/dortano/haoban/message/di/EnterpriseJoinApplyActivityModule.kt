/*
 * Koin definitions for the enterprise join-apply screen, using one lifecycle-bound view model and
 * a new model and adapter per request.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.EnterpriseJoinApplyModel
import com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter
import com.dortano.haoban.message.mvvm.viewmodel.EnterpriseJoinApplayViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val enterpriseJoinApplyActivityModule = module {
    // Koin resolves both constructor arguments by type, so each needs a definition in a loaded
    // module.
    viewModel { EnterpriseJoinApplayViewModel(get(), get()) }
    factory { EnterpriseJoinApplyModel(get()) }
    factory { EnterpriseJoinApplyAdapter() }
}
