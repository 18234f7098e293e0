/*
 * Base fragment that loads data when the fragment is visible. onActivityCreated runs initData only
 * if userVisibleHint is set, then subscribes to enterprise changes. onFragmentVisibleChange runs
 * initData and initStatusBar each time the fragment becomes visible. initData copies the arguments
 * into the view model every time, but runs the two lazyInitData hooks only while the inherited
 * dataLoaded flag is true, then clears it.
 */
package com.dortano.haoban.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.selsano.framework.mvvmarms.base.MVVMFragment
import com.dortano.haoban.base.api.LoginInformation
import com.dortano.haoban.base.entitiy.HBEnterprise
import com.dortano.haoban.common.mvvm.MVVMViewModel
import kotlin.reflect.KClass

abstract class BaseFragment<DB : ViewDataBinding, VM : MVVMViewModel<*>>(clazz: KClass<VM>) : MVVMFragment<DB, VM>(clazz) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (userVisibleHint) initData()
        observers()
    }

    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            initData()
            initStatusBar()
        }
    }

    open override fun lazyInitData() {}

    open override fun lazyInitData(savedInstanceState: Bundle?) {}

    protected open fun registerEvents() {}

    protected open fun initStatusBar() {}

    private fun initData() {
        arguments?.let { mViewModel.readFrom(it) }
        // Both overloads run, the Bundle one first with null. Clearing the flag keeps later
        // visibility changes from running them again.
        if (dataLoaded) {
            lazyInitData(null)
            lazyInitData()
            dataLoaded = false
        }
    }

    private fun observers() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. Null
        // enterprises are ignored.
        LoginInformation.enterpriseLiveData.observe(viewLifecycleOwner, Observer { it?.let { enterpriseChanged(it) } })
        registerEvents()
    }

    protected fun enterpriseChanged(newEnterprise: HBEnterprise) {}
}
