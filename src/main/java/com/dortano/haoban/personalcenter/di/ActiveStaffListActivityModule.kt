/*
 * Registers with Koin the parts of the active staff list screen: the view model gets the
 * Application and a list model, both resolved by get() when Koin builds it.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.ActiveStaffListModel
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ActiveStaffAdapter
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ClerkStatusAdapter
import com.dortano.haoban.personalcenter.mvvm.view.adapter.ClerkTypeAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val activeStaffListActivityModule = module {
    viewModel {
        ActiveStaffListViewModel(
            application = get(),
            model = get()
        )
    }
    factory {
        ActiveStaffListModel(
            application = get()
        )
    }
    // Adapters are factories, so each injection creates a new adapter and no two screens share one
    // adapter's data.
    factory {
        ActiveStaffAdapter()
    }
    factory {
        ClerkTypeAdapter()
    }
    factory {
        ClerkStatusAdapter()
    }
}
