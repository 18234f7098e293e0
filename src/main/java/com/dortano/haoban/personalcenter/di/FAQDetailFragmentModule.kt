/*
 * Koin bindings for the FAQ detail screen; FAQDetailModel is a factory, so each resolution builds
 * a new one.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.FAQDetailModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.FAQDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val faqDetailFragmentModule = module {
    viewModel { FAQDetailViewModel(get(), get()) }
    factory { FAQDetailModel(get()) }
}
