/*
 * Registers with Koin how the phone book screen's adapters, model, observer and view model are
 * built, with each factory definition giving a new instance per request.
 */
package com.dortano.haoban.phonebook.di

import android.app.Application
import com.dortano.haoban.base.entitiy.HBStaff
import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.mvvm.model.phoneBook.PhoneBookModel
import com.dortano.haoban.phonebook.mvvm.view.adapter.HBStaffAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.PhoneBookAdapter
import com.dortano.haoban.phonebook.mvvm.view.adapter.SharedPhoneBookAdapter
import com.dortano.haoban.phonebook.mvvm.viewModel.PhoneBookViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val phoneBookFragmentModule = module {

    factory { PhoneBookAdapter() }

    factory { HBStaffAdapter<HBStaff>() }

    factory { SharedPhoneBookAdapter() }

    // Each get of this factory builds a new model, and Application must already be declared in the
    // Koin container.
    factory { PhoneBookModel(get<Application>()) }

    factory { ArchitectureObserver() }

    // The viewModel definition ties this instance to its owner's ViewModel scope, while its model
    // comes from the factory above.
    viewModel { PhoneBookViewModel(get<Application>(), get<PhoneBookModel>()) }

}
