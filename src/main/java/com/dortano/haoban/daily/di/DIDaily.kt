/*
 * Groups Koin definitions for the daily screens into a list of modules, pairing each view model
 * with its list adapter where one exists.
 */
package com.dortano.haoban.daily.di

import com.dortano.haoban.daily.mvvm.view.adapter.CompetitorAdapter
import com.dortano.haoban.daily.mvvm.view.adapter.DailyAdapter
import com.dortano.haoban.daily.mvvm.view.adapter.ReportClerkAdapter
import com.dortano.haoban.daily.mvvm.viewModel.CompetitorViewModel
import com.dortano.haoban.daily.mvvm.viewModel.DailyViewModel
import com.dortano.haoban.daily.mvvm.viewModel.ReportClerkViewModel
import com.dortano.haoban.daily.mvvm.viewModel.SwitchStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val dailyModules = listOf(
    module {
        // The constructor argument comes from get(), so some loaded module must provide that type
        // or resolution fails when the view model is created.
        viewModel { DailyViewModel(get()) }
        // factory builds a new adapter on every injection, so screens never share one adapter's
        // state.
        factory { DailyAdapter() }
    },
    module {
        viewModel { CompetitorViewModel(get()) }
        factory { CompetitorAdapter() }
    },
    module {
        viewModel { SwitchStoreViewModel(get()) }
    },
    module {
        viewModel { ReportClerkViewModel(get()) }
        factory { ReportClerkAdapter() }
    }
)
