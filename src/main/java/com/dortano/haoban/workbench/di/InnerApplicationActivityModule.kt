/*
 * Koin module that builds the view model with two injected dependencies and supplies the model
 * from its own injected dependency.
 */
package com.dortano.haoban.workbench.di

import com.dortano.haoban.workbench.mvvm.model.InnerApplicationModel
import com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val innerApplicationActivityModule = module {
    viewModel {
        InnerApplicationViewModel(
            get(),
            get()
        )
    }

    // A factory builds a new model instance for each request.
    factory {
        InnerApplicationModel(get())
    }
}
