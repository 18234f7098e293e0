/*
 * Declares a single sign-in entry point that takes only an INavigator.
 */
package com.dortano.haoban.common.api

import com.dortano.haoban.common.extension.INavigator

interface ISignIn {

    fun start(navigator: INavigator)
}
