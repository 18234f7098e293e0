/*
 * Koin module binding one app-wide RepositoryManager, built from the Application plus three other
 * Koin-resolved dependencies.
 */
package com.dortano.haoban.common.arms.modules.respository

import android.app.Application
import org.koin.dsl.module

val repository= module{

    single<RepositoryManager> { RepositoryManager(get<Application>(),get(),get(),get()) }

}
