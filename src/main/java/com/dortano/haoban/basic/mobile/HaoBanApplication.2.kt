package com.dortano.haoban.basic.mobile

import com.dortano.haoban.account.di.main.accountInterfaceModule
import com.dortano.haoban.base.di.baseInterfaceModule
import com.dortano.haoban.common.arms.modules.clientModule
import com.dortano.haoban.daily.di.dailyModules
import com.dortano.haoban.function.di.main.functionInterfaceModule
import com.dortano.haoban.message.di.main.messageInterfaceModule
import com.dortano.haoban.personalcenter.di.main.personalCenterInterfaceModule
import com.dortano.haoban.phonebook.di.homeActivityModule
import com.dortano.haoban.phonebook.di.main.phoneBookInterfaceModule
import com.dortano.haoban.workbench.di.main.workbenchInterfaceModule
import com.dortano.haoban2.verification.di.verificationCancelModule

import org.koin.core.module.Module

/**
 * Built once when the file loads. Lists of modules are flattened in with addAll and single modules
 * with add, so Koin receives one flat list.
 */
val mainModule: List<Module> = mutableListOf(
    clientModule
)
    .apply {
        addAll(phoneBookInterfaceModule)
        addAll(messageInterfaceModule)
        add(accountInterfaceModule)
        add(homeActivityModule)
        addAll(functionInterfaceModule)
        addAll(personalCenterInterfaceModule)
        add(baseInterfaceModule)
        add(workbenchInterfaceModule)
        addAll(dailyModules)
        add(verificationCancelModule)
    }
