/*
 * Registers the staff record screen's ViewModel and model with Koin for injection.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.StaffRecordModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val staffRecordActivityModule = module{
    viewModel { StaffRecordViewModel(get(), get()) }
    // Being a factory, this builds a new model on every request rather than sharing one.
    factory { StaffRecordModel(get()) }
}
