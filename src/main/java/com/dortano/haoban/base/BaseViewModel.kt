/*
 * Base view model that adds a class-name tag, the shared login information and a default status
 * delegate to MVVMViewModel.
 */
package com.dortano.haoban.base

import android.app.Application
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.common.mvvm.IModel
import com.dortano.haoban.common.mvvm.MVVMViewModel
import com.dortano.haoban.common.mvvm.status.IStatusDelegate
import com.dortano.haoban.common.mvvm.status.StatusDelegateImpl

abstract class BaseViewModel<M : IModel> : MVVMViewModel<M> {

    constructor(application: Application, model: M) : super(application, model)
    constructor(application: Application) : super(application)

    /**
     * Uses the runtime class, so a subclass named ListViewModel returns "ListViewModel", not
     * "BaseViewModel".
     */
    fun tag(): String = javaClass.simpleName

    /**
     * Defaults to the shared LoginInformation object, but each instance may replace it.
     */
    var loginInformation: LoginInformation = LoginInformation

    @Deprecated("")
    var statusDelegate: IStatusDelegate = StatusDelegateImpl()
}
