/*
 * Koin module for the department architecture fragment: one ViewModel definition plus two
 * factories, with constructor arguments resolved by type from the loaded modules.
 */
package com.dortano.haoban.phonebook.di

import com.dortano.haoban.phonebook.mvvm.model.architecture.DepartmentArchitectureModel
import com.dortano.haoban.phonebook.mvvm.view.adapter.architecture.StoreArchitectureAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentArchitectureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 部门架构 Fragment 的 Koin 依赖模块
 */
val departmentArchitectureFragmentModule = module {
    viewModel { DepartmentArchitectureViewModel(get(), get()) }
    factory { DepartmentArchitectureModel(get()) }
    // The adapter takes no dependencies and is rebuilt on every lookup, so each requester gets its
    // own instance.
    factory { StoreArchitectureAdapter() }
}
