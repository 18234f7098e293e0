/*
 * Declares the Koin module for area selection, which wires its view model, model and province
 * adapter and resolves each get() argument by type.
 */
package com.dortano.haoban.function.di.areaSelection

import com.dortano.haoban.base.entitiy.Province
import com.dortano.haoban.function.mvvm.model.AreaSelectionModel
import com.dortano.haoban.function.mvvm.view.adapter.RegionAdapter
import com.dortano.haoban.function.mvvm.viewModel.AreaSelectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val areaSelectionActivityModule = module {
    viewModel { AreaSelectionViewModel(get(), get()) }
    // Each factory lookup builds a fresh instance, so nothing here is shared between requests.
    factory { AreaSelectionModel(get()) }
    factory { RegionAdapter<Province>() }
}
