/*
 * Base for data-bound MVVM activities that runs setup hooks in a fixed order after the superclass
 * onCreate: the empty handleHttpStatusChange, then registerLiveData, then status-bar setup.
 */
package com.dortano.haoban.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.selsano.framework.mvvmarms.base.MVVMActivity
import com.dortano.haoban.common.extension.immerseStatusBar
import com.dortano.haoban.common.extension.requestStatusBarMode
import com.dortano.haoban.common.mvvm.MVVMViewModel
import com.dortano.haoban.common.util.AndroidUtil
import kotlin.reflect.KClass

abstract class BaseActivity<DB : ViewDataBinding, VM : MVVMViewModel<*>>(clazz: KClass<VM>) : MVVMActivity<DB, VM>(clazz) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleHttpStatusChange()
        registerLiveData()
        initStatusBar()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy.
        AndroidUtil.hideKeyboard(this)
        super.onDestroy()
    }

    @Deprecated("")
    protected fun handleHttpStatusChange() {
    }

    /**
     * Empty by default. Subclasses override it to observe data, and it runs after super.onCreate.
     */
    protected open fun registerLiveData() {

    }

    protected fun useDefaultStatusHandler() = true

    protected open fun initStatusBar() {
        immerseStatusBar().requestStatusBarMode(true)
    }
}
