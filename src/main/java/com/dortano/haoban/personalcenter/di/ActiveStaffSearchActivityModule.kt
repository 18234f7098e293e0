/*
 * Wires the active staff search screen for Koin: the view model gets the Application and a search
 * model through get().
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.ActiveStaffSearchModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val activeStaffSearchActivityModule = module {
    viewModel {
        ActiveStaffSearchViewModel(
            application = get(),
            model = get()
        )
    }

    // A factory, so each view model creation gets its own new model.
    factory {
        ActiveStaffSearchModel(
            application = get()
        )
    }
}
