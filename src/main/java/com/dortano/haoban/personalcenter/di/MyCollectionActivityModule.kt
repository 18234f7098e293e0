/*
 * Koin module that builds MyCollectionViewModel and MyCollectionModel, resolving each constructor
 * argument from the container with get().
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.MyCollectionModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.MyCollectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val myCollectioActivityModule = module {
    viewModel { MyCollectionViewModel(get(), get()) }
    // factory creates a new MyCollectionModel each time one is resolved, not a shared singleton.
    factory { MyCollectionModel(get()) }
}
