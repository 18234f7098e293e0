/*
 * Koin module that provides the record template view model and its model.
 */
package com.dortano.haoban.personalcenter

import com.dortano.haoban.personalcenter.mvvm.model.RecordTemplateModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.RecordTemplateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recordTemplateFragmentModule = module {

    // Both constructor arguments are resolved from the Koin graph by type.
    viewModel { RecordTemplateViewModel(get(), get()) }

    // Gives a new RecordTemplateModel instance on every request.
    factory { RecordTemplateModel(get()) }

}
