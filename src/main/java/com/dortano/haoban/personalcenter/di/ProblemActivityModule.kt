/*
 * Declares the Koin bindings for ProblemViewModel and ProblemModel.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.ProblemModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val problemActivityModule = module {
    viewModel { ProblemViewModel(get(), get()) }
    // factory hands every get() request a new ProblemModel instead of one shared instance.
    factory { ProblemModel(get()) }
}
