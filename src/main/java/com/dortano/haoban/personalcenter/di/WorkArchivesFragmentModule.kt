/*
 * Declares a Koin module for the work-archives screen, resolving each constructor argument from
 * the container by type; the ViewModel takes two injected dependencies and the model takes one.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.WorkArchivesModel
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkInformationAdapter
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkTrajectoryAdapter
import com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val workArchivesFragmentModule = module {

    // Registered with viewModel so the instance follows the Android ViewModel lifecycle rather
    // than being recreated on every injection.
    viewModel { WorkArchivesViewModel(get(), get()) }

    factory { WorkArchivesModel(get()) }

    // Factories give each injection point a new adapter instance, so adapters are never shared
    // between screens.
    factory { WorkTrajectoryAdapter() }

    factory { WorkInformationAdapter() }

}
