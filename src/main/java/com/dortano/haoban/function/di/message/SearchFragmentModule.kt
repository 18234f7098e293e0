/*
 * Koin definitions for the search screen, which build a SearchViewModel from the Application and a
 * fresh SearchModel.
 */
package com.dortano.haoban.function.di.message

import android.app.Application
import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.function.mvvm.model.SearchModel
import com.dortano.haoban.function.mvvm.view.adapter.RecentSearchAdapter
import com.dortano.haoban.function.mvvm.view.adapter.SearchStaffAdapter
import com.dortano.haoban.function.mvvm.viewModel.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchFragmentModule = module {
    // Koin ties this view model to its owner, so it survives configuration changes.
    viewModel {
        SearchViewModel(
                get<Application>(),
                get<SearchModel>()
        )
    }
    // factory builds a new SearchModel on each request, so nothing shares one instance.
    factory {
        SearchModel(
                get<Application>()
        )
    }
    factory {
        RecentSearchAdapter()
    }

    factory {
        SearchStaffAdapter<SharedEntity>()
    }
}
