/*
 * Registers the Koin definitions for the staff-detail search view model and model.
 */
package com.dortano.haoban.function.di

import com.dortano.haoban.function.mvvm.model.SearchStaffDetailModel
import com.dortano.haoban.function.mvvm.viewModel.SearchStaffDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchStaffDetailActivityModule = module {
    // Koin resolves both constructor arguments by their type from the loaded modules.
    viewModel { SearchStaffDetailViewModel(get(), get()) }
    factory { SearchStaffDetailModel(get()) }
}
