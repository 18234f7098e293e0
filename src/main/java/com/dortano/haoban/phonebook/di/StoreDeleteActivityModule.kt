/*
 * Declares Koin bindings for store deletion: a ViewModel built from two resolved dependencies,
 * plus a model and a selection adapter that are both recreated per request.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.phonebook.mvvm.model.StoreDeleteModel
import com.dortano.haoban.phonebook.mvvm.view.adapter.staffSelection.StoreSelectionAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreDeleteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val storeDeleteActivityModule = module {
    viewModel { StoreDeleteViewModel(get(),get()) }
    factory { StoreDeleteModel(get()) }
    // Koin keys this definition by the erased class, so the HBStore type argument does not set it
    // apart from other StoreSelectionAdapter bindings.
    factory { StoreSelectionAdapter<HBStore>() }
}
