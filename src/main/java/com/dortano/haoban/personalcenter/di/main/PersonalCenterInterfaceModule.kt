/*
 * Gathers the dependency-injection modules of the personal center screens, both activities and
 * fragments, into a single list of Koin Module objects. The app can then hand them to Koin in one
 * call rather than registering each screen's module separately. The list only references modules
 * declared elsewhere and defines no bindings of its own.
 */
package com.dortano.haoban.personalcenter.di.main

import com.dortano.haoban.personalcenter.di.aboutActivityModule
import com.dortano.haoban.personalcenter.di.accountSecurityActivityModule
import com.dortano.haoban.personalcenter.di.activeStaffListActivityModule
import com.dortano.haoban.personalcenter.di.completeInformationActivityModule
import com.dortano.haoban.personalcenter.di.faqDetailFragmentModule
import com.dortano.haoban.personalcenter.di.activeStaffSearchActivityModule
import com.dortano.haoban.personalcenter.di.archivesCenterActivityModule
import com.dortano.haoban.personalcenter.di.businessRecordFragmentModule
import com.dortano.haoban.personalcenter.di.departureEditActivityModule
import com.dortano.haoban.personalcenter.di.forDepartureActivityModule
import com.dortano.haoban.personalcenter.di.helpServiceActivityModule
import com.dortano.haoban.personalcenter.di.loginEnterpriseGuideActivityModule
import com.dortano.haoban.personalcenter.di.manageCenterFragmentModule
import com.dortano.haoban.personalcenter.di.myCollectioActivityModule
import com.dortano.haoban.personalcenter.di.myWalletActivityModule
import com.dortano.haoban.personalcenter.di.passwordEditActivityModule
import com.dortano.haoban.personalcenter.di.personalArchivesFragmentModule
import com.dortano.haoban.personalcenter.di.personalCenterFragmentModule
import com.dortano.haoban.personalcenter.di.personalInformationActivityModule
import com.dortano.haoban.personalcenter.di.phoneEditActivityModule
import com.dortano.haoban.personalcenter.di.privacySettingActivityModule
import com.dortano.haoban.personalcenter.di.problemActivityModule
import com.dortano.haoban.personalcenter.di.problemDetailActivityModule
import com.dortano.haoban.personalcenter.di.settingActivityModule
import com.dortano.haoban.personalcenter.di.shanjiSettingActivityModule
import com.dortano.haoban.personalcenter.di.staffRecordActivityModule
import com.dortano.haoban.personalcenter.di.transactionRegularActivityModule
import com.dortano.haoban.personalcenter.di.workArchivesFragmentModule
import com.dortano.haoban.personalcenter.recordTemplateFragmentModule
import org.koin.core.module.Module

/**
 * Built once, when the file's top-level properties are first initialised, and read as a whole by
 * whoever loads it into Koin. A screen whose module is left out of this list has no definitions at
 * runtime, so Koin lookups for its view model or other dependencies fail when that screen resolves
 * them. Adding a new activity or fragment therefore means importing its module and appending it
 * here. The entry recordTemplateFragmentModule is imported from the personalcenter package itself
 * rather than its di package, so its import must follow that location.
 */
val personalCenterInterfaceModule: List<Module> =
  listOf(
      personalCenterFragmentModule,
      archivesCenterActivityModule,
      myWalletActivityModule,
      settingActivityModule,
      activeStaffListActivityModule,
      workArchivesFragmentModule,
      manageCenterFragmentModule,
      loginEnterpriseGuideActivityModule,
      myCollectioActivityModule,
      personalInformationActivityModule,

      helpServiceActivityModule, //帮助与反馈
      personalArchivesFragmentModule,
      accountSecurityActivityModule,
      shanjiSettingActivityModule,
      passwordEditActivityModule,
      aboutActivityModule,
      forDepartureActivityModule,
      recordTemplateFragmentModule,
      staffRecordActivityModule,
      transactionRegularActivityModule,
      privacySettingActivityModule,
      phoneEditActivityModule,
      problemActivityModule,
      businessRecordFragmentModule,
      activeStaffSearchActivityModule,
      departureEditActivityModule,
      problemDetailActivityModule,
      completeInformationActivityModule,
      faqDetailFragmentModule

  )
