/*
 * Koin module registering ArchivesCenterViewModel and ArchivesCenterModel; each get() argument is
 * resolved by type from the Koin graph at creation.
 */
package com.dortano.haoban.personalcenter.di

import com.dortano.haoban.personalcenter.mvvm.model.ArchivesCenterModel
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val archivesCenterActivityModule = module {
    viewModel { ArchivesCenterViewModel(get(), get()) }
    // factory builds a new ArchivesCenterModel on every lookup instead of sharing one.
    factory { ArchivesCenterModel(get()) }
}
