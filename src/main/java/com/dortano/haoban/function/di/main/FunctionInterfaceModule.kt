/*
 * Gathers thirteen module values for the function screens into one list, so they can be handed
 * over together instead of one by one. The list only bundles the modules: it adds no definitions
 * of its own. Each entry is brought in from its own package, and searchFragmentModule is a Koin
 * module.
 */
package com.dortano.haoban.function.di.main

import com.dortano.haoban.function.di.areaSelection.areaSelectionActivityModule
import com.dortano.haoban.function.di.countryCode.countryCodeActivityModule
import com.dortano.haoban.function.di.countryCode.countryCodeSearchFragmentModule
import com.dortano.haoban.function.di.edit.editActivityModule
import com.dortano.haoban.function.di.memberChangeActivityModule
import com.dortano.haoban.function.di.message.searchFragmentModule
import com.dortano.haoban.function.di.multiCheckboxFragmentModule
import com.dortano.haoban.function.di.multiSelectionFragmentModule
import com.dortano.haoban.function.di.previewActivityModule
import com.dortano.haoban.function.di.scanActivityModule
import com.dortano.haoban.function.di.searchStaffDetailActivityModule
import com.dortano.haoban.function.di.singleChoiceFragmentModule
import com.dortano.haoban.function.di.webLoginResultActivityModule

/**
 * A new screen's module becomes part of this group only when it is appended here, and each module
 * appears once.
 */
val functionInterfaceModule =  listOf(
        editActivityModule, countryCodeActivityModule, countryCodeSearchFragmentModule,
        areaSelectionActivityModule, singleChoiceFragmentModule, multiSelectionFragmentModule,
        scanActivityModule, previewActivityModule, webLoginResultActivityModule, multiCheckboxFragmentModule,
        searchStaffDetailActivityModule, searchFragmentModule, memberChangeActivityModule
)
