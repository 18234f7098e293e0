package com.dortano.haoban.function.di

import com.dortano.haoban.function.mvvm.model.MemberChangeModel
import com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The member change screen (/function/memberChange): its view model and model, as the other function screens have theirs. */
val memberChangeActivityModule = module {
    viewModel { MemberChangeViewModel(get(), get()) }
    factory { MemberChangeModel(get()) }
}
