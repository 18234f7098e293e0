/*
 * Koin module wiring the workbench and inner-application screens: each view model is built from
 * two injected dependencies and each model from one, resolved at creation.
 */
package com.dortano.haoban.workbench.di.main

import com.dortano.haoban.workbench.mvvm.model.InnerApplicationModel
import com.dortano.haoban.workbench.mvvm.model.WorkbenchModel
import com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel
import com.dortano.haoban.workbench.mvvm.viewModel.WorkbenchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val workbenchInterfaceModule = module {
    viewModel {
        WorkbenchViewModel(get(), get())
    }

    // A factory builds a new model on every request rather than sharing a single instance.
    factory {
        WorkbenchModel(get())
    }

    viewModel {
        InnerApplicationViewModel(get(), get())
    }

    factory {
        InnerApplicationModel(get())
    }
}
