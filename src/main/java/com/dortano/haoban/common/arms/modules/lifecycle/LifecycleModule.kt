/*
 * Koin module of singletons: AppManager, ActivityLifecycle built from three injected dependencies,
 * and one shared mutable String-to-Any map.
 */
package com.dortano.haoban.common.arms.modules.lifecycle

import com.dortano.haoban.common.lifecycle.delegate.ActivityLifecycle
import com.dortano.haoban.common.lifecycle.delegate.AppManager
import org.koin.dsl.module

val lifecycleModule = module {
    single { AppManager(get()) }
    single { ActivityLifecycle(get(), get(), get()) }
    single { mutableMapOf<String, Any>() }
}
