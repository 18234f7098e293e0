/*
 * Registers the shared-group screen's view model, its model and two SharedEntity adapters with
 * Koin so they can be injected.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.shared

import com.dortano.haoban.base.entitiy.shared.SharedEntity
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStaffPagedAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStoreAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.model.SharedModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedGroupViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sharedGroupFragmentModule = module {
    // Both constructor arguments are resolved by type from the Koin graph.
    viewModel { SharedGroupViewModel(get(), get()) }
    factory { SharedModel(get()) }
    // Factory definitions build a new instance on every injection, so each injection site gets its
    // own adapter.
    factory { HBStoreAdapter<SharedEntity>() }
    factory { HBStaffPagedAdapter<SharedEntity>() }
}
