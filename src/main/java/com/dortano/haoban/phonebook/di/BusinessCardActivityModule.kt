/*
 * Koin module that registers BusinessCardViewModel as a ViewModel and BusinessCardModel as a
 * factory, each built from constructor arguments Koin resolves by type.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.BusinessCardModel
import com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val businessCardActivityModule = module {
    viewModel {
        BusinessCardViewModel(
                get(), get()
        )
    }
    factory {
        BusinessCardModel(
                get()
        )
    }
}
