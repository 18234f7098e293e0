package com.dortano.haoban.common.ui

import androidx.annotation.StringRes

/**
 * What a screen offers its presenters and http helpers: a loading state and short messages.
 */
interface IView {
    fun showLoading()

    fun hideLoading()

    fun showToastMsg(msg: String)

    fun showToastMsg(@StringRes resId: Int)
}
