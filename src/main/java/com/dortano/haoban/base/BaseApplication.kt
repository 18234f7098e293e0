/*
 * Base Application that stores itself in Haoban.application on creation, hands out its
 * WebViewInjector for HasWebViewInjector, and collects the Koin modules passed to registerModule
 * in a mutable list.
 */
package com.dortano.haoban.base

import android.app.Application
import com.selsano.framework.mvvmarms.base.MVVMApplication
import com.dortano.haoban.base.webview.di.HasWebViewInjector
import com.dortano.haoban.base.webview.di.WebViewInjector
import com.dortano.haoban.common.Haoban
import org.koin.core.module.Module

open class BaseApplication : MVVMApplication(), HasWebViewInjector {

    /**
     * Must be assigned before webViewInjector() is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewInjector: WebViewInjector

    var koinModules = mutableListOf<Module>()

    override fun onCreate() {
        super.onCreate()
        Haoban.application = this
    }

    override fun webViewInjector(): WebViewInjector = webViewInjector

    open fun logout() {}

    fun registerModule(module: Module) {
        koinModules.add(module)
    }
}
