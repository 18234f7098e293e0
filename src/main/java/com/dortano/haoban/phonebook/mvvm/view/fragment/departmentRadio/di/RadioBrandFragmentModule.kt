/*
 * Koin bindings for the brand radio screen: the view model uses Koin's viewModel DSL, while the
 * model and both adapters are factories, so each injection gets a new instance.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.di

import com.dortano.haoban.base.entitiy.HBGroup
import com.dortano.haoban.base.entitiy.HBStore
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.DepartmentRadioPageAdapter
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.model.RadioBrandModel
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioBrandViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val radioBrandFragmentModule = module {

    viewModel { RadioBrandViewModel(get(), get()) }

    factory { RadioBrandModel(get()) }

    // Factories here mean two consumers never share one adapter's state; the list adapter is typed
    // to HBGroup and the page adapter to HBStore.
    factory { DepartmentRadioAdapter<HBGroup>() }

    factory { DepartmentRadioPageAdapter<HBStore>() }
}
