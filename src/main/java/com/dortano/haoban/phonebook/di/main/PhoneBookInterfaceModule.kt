/*
 * Collects the Koin modules of the phone book screens into one read-only list, so the whole set
 * can be handed around as a single value. The entries are top-level module values from several
 * packages (di, di subpackages, and some view and viewModel packages), so adding a screen takes
 * both an import and an entry here. A module that is imported but not listed stays unknown to
 * Koin, and any get() or viewModel lookup for its types then fails at runtime rather than at
 * compile time. The list holds only the module objects; no view model or model is built until a
 * screen asks Koin for one.
 */
package com.dortano.haoban.phonebook.di.main

import com.dortano.haoban.phonebook.di.architectureMainActivityModule
import com.dortano.haoban.phonebook.di.businessCardActivityModule
import com.dortano.haoban.phonebook.di.departmentArchitectureFragmentModule
import com.dortano.haoban.phonebook.di.departmentManagementActivityModule
import com.dortano.haoban.phonebook.di.enterpriseCreateActivityModule
import com.dortano.haoban.phonebook.di.enterpriseManagementActivityModule
import com.dortano.haoban.phonebook.di.enterpriseStaffAddActivityModule
import com.dortano.haoban.phonebook.di.groupManagementActivityModule
import com.dortano.haoban.phonebook.di.personalAdminAddActivityModule
import com.dortano.haoban.phonebook.di.phoneBookFragmentModule
import com.dortano.haoban.phonebook.di.staffAddActivityModule
import com.dortano.haoban.phonebook.di.staffDeleteActivityModule
import com.dortano.haoban.phonebook.di.storeAddActivityModule
import com.dortano.haoban.phonebook.di.storeAssistantAddActivityModule
import com.dortano.haoban.phonebook.di.storeDeleteActivityModule
import com.dortano.haoban.phonebook.di.storeHomeImageActivityModule
import com.dortano.haoban.phonebook.di.storeIndoorImageActivityModule
import com.dortano.haoban.phonebook.di.storeMessageActivityModule
import com.dortano.haoban.phonebook.di.storeSelectionActivityModule
import com.dortano.haoban.phonebook.di.storeTypeFragmentModule
import com.dortano.haoban.phonebook.di.subdivisionAddAActivityModule
import com.dortano.haoban.phonebook.di.departmentRadio.departmentRadioActivityModule
import com.dortano.haoban.phonebook.di.departmentRadio.departmentRadioDepartmentFragmentModule
import com.dortano.haoban.phonebook.di.departmentRadio.departmentRadioEnterpriseFragmentModule
import com.dortano.haoban.phonebook.di.departmentRadio.departmentRadioFragmentModule
import com.dortano.haoban.phonebook.di.departmentSelection.architectureDepartmentSelectionActivityModule
import com.dortano.haoban.phonebook.di.groupSelection.departmentSelectionFragmentModule
import com.dortano.haoban.phonebook.di.groupSelection.enterpriseSelectionFragmentModule
import com.dortano.haoban.phonebook.di.groupSelection.groupSelectionActivityModule
import com.dortano.haoban.phonebook.di.groupSelection.selectionMainFragmentModule
import com.dortano.haoban.phonebook.di.groupSelection.storeFilterFragmentModule
import com.dortano.haoban.phonebook.di.staffSelection.architectureStaffSelectionActivityModule
import com.dortano.haoban.phonebook.di.staffSelection.staffSelectionMainFragmentModule
import com.dortano.haoban.phonebook.di.store.storeManagerActivityModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.radioGroupFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.di.radioBrandFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.di.radioStoreFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.sharedGroupFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.di.sharedEnterpriseFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.di.sharedMainActivityModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.di.sharedStoreStoreActivityModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.selectionSearchFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.di.staffSelectionContainerFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di.storeRadioActivityModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di.storeRadioBrandFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di.storeRadioEnterpriseFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di.storeRadioGroupFragmentModule
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.di.storeRadioMainFragmentModule
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentSettingActivityModule

/**
 * Reading this property first initializes each listed top-level module value, and Koin's module {
 * } builder runs its block at that point to record the definitions, for example the viewModel and
 * factory entries in architectureStaffSelectionActivityModule. The lambdas inside those entries
 * are not run yet, so no ArchitectureStaffSelectionViewModel or ArchitectureStaffSelectionModel
 * exists until something resolves it. Each listed name must refer to a distinct module. Listing
 * the same one twice would add no new definitions, and removing a line silently drops every
 * definition in that module.
 */
val phoneBookInterfaceModule = listOf(
        // PhoneBookInterface部分
        phoneBookFragmentModule
        , groupSelectionActivityModule
        , storeFilterFragmentModule
        , enterpriseSelectionFragmentModule
        , departmentSelectionFragmentModule
        , selectionMainFragmentModule
        , storeTypeFragmentModule
        , departmentRadioFragmentModule
        , departmentRadioActivityModule
        , departmentRadioEnterpriseFragmentModule
        , departmentRadioDepartmentFragmentModule
        , radioBrandFragmentModule
        , radioGroupFragmentModule
        , radioStoreFragmentModule
        , storeRadioActivityModule
        , storeRadioMainFragmentModule
        , storeRadioBrandFragmentModule
        , storeRadioEnterpriseFragmentModule
        , storeRadioGroupFragmentModule
        , staffSelectionMainFragmentModule
        , enterpriseCreateActivityModule
        , architectureStaffSelectionActivityModule
        , architectureDepartmentSelectionActivityModule
        , enterpriseStaffAddActivityModule
        , staffDeleteActivityModule
        , storeManagerActivityModule
        , storeMessageActivityModule
        , storeAssistantAddActivityModule
        , storeHomeImageActivityModule
        , storeIndoorImageActivityModule
        , storeDeleteActivityModule
        , staffAddActivityModule
        , departmentSettingActivityModule
        , enterpriseManagementActivityModule
        , subdivisionAddAActivityModule
        , personalAdminAddActivityModule
        , storeAddActivityModule
        , architectureMainActivityModule
        , storeSelectionActivityModule
        , businessCardActivityModule
        , departmentArchitectureFragmentModule
        , sharedMainActivityModule
        , sharedEnterpriseFragmentModule
        , sharedGroupFragmentModule
        , sharedStoreStoreActivityModule
        , staffSelectionContainerFragmentModule
        , departmentManagementActivityModule
        , groupManagementActivityModule
        , selectionSearchFragmentModule
)
