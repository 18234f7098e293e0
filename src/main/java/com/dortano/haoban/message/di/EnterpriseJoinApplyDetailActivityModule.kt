/*
 * Registers with Koin the view model and the model behind the enterprise join application detail
 * screen.
 */
package com.dortano.haoban.message.di

import com.dortano.haoban.message.mvvm.model.EnterpriseJoinApplyDetailModel
import com.dortano.haoban.message.mvvm.viewmodel.EnterpriseJoinApplyDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val enterpriseJoinApplyDetailActivityModule  = module {
    viewModel { EnterpriseJoinApplyDetailViewModel(get(), get()) }
    // Because this is a factory, every request for this model builds a new instance instead of
    // reusing one.
    factory { EnterpriseJoinApplyDetailModel(get()) }
}
