/*
 * Registers with Koin the two store view models, each built from dependencies resolved by get(),
 * and a StoreManagerModel factory that gives a new instance on every request.
 */
package com.dortano.haoban.phonebook.di.store

import com.dortano.haoban.phonebook.mvvm.model.StoreManagerModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreManagerViewModel
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeManagerActivityModule = module {

    viewModel {
        StoreManagerViewModel(
            get(),
            get()
        )
    }

    viewModel<StoreSettingVM> {
        StoreSettingVM(get())
    }

    factory {
        StoreManagerModel(get())
    }

}
