/*
 * Registers ProblemDetailViewModel with Koin; both get() arguments must be resolvable from other
 * loaded modules.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val problemDetailActivityModule = module {
    viewModel { ProblemDetailViewModel(get(), get()) }
}
