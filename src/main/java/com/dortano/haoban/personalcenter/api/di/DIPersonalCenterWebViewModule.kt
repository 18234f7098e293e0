/*
 * Dagger module that binds PersonalCenterWebViewModule as an IWebViewModule into a string-keyed
 * multibound map.
 */
package com.dortano.haoban.personalcenter.api.di

import com.dortano.haoban.base.webview.IWebViewModule
import com.dortano.haoban.personalcenter.api.PersonalCenterWebViewModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
internal abstract class DIPersonalCenterWebViewModule {

    @Binds
    @IntoMap
    @StringKey("a")
    internal abstract fun bindPersonalCenterWebViewModule(personalCenterWebViewModule: PersonalCenterWebViewModule): IWebViewModule
}
