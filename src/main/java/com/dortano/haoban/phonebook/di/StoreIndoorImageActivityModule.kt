/*
 * Koin bindings for the store indoor image screen, resolving the view model's two constructor
 * arguments by type.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.base.ImageUploadAdapter
import com.dortano.haoban.phonebook.mvvm.model.manageCenter.StoreInDoorImageModel
import com.dortano.haoban.phonebook.mvvm.viewModel.managerCenter.StoreInDoorImageViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeIndoorImageActivityModule = module {
    viewModel { StoreInDoorImageViewModel(get(), get()) }
    factory { StoreInDoorImageModel(get()) }
    // Factory scope means each injection gets its own new adapter, so no two holders share one.
    factory { ImageUploadAdapter(10) }
}
