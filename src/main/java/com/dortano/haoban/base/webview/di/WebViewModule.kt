/*
 * Koin module for web view wiring, which declares no definitions.
 */
package com.dortano.haoban.base.webview.di

import org.koin.dsl.module

val webViewModule = module {

}
