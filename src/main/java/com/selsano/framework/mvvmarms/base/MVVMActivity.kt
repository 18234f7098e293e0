/*
 * Base activity joining a data binding to a Koin-resolved view model. onCreate sets the layout
 * from initView, gives the view model the intent and saved state, runs initData, then adds the
 * view model as a lifecycle observer, which onDestroy removes. Saving, restoring and activity
 * results go to the same view model.
 */
package com.selsano.framework.mvvmarms.base

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver

import com.dortano.haoban.common.lifecycle.delegate.IActivity
import com.dortano.haoban.common.mvvm.MVVMViewModel
import com.gyf.barlibrary.ImmersionBar

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kotlin.reflect.KClass

abstract class MVVMActivity<DB : ViewDataBinding, VM : MVVMViewModel<*>>(clazz : KClass<VM>)
    : AppCompatActivity(), IActivity {

    protected val TAG = javaClass.name

    val mViewModel: VM by lazy { getViewModel(clazz) }


    protected lateinit var mImmersionBar: ImmersionBar

    lateinit var binding: DB

    override fun injectable() = true

    override fun useFragment() = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImmersionBar = ImmersionBar.with(this)
        // initView must return a layout resource id. binding is lateinit, so it must be assigned
        // here before anything reads it.
        binding = DataBindingUtil.setContentView(this, initView(savedInstanceState))
        binding.lifecycleOwner = this
        if (intent != null) {
            mViewModel.loadIntent(intent)
        }
        // Runs after loadIntent, so restored values are applied last. onRestoreInstanceState calls
        // readFrom again with the same bundle.
        if (savedInstanceState != null) {
            mViewModel.readFrom(savedInstanceState)
        }
        initData(savedInstanceState)
        lifecycle.addObserver(mViewModel as LifecycleObserver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewModel.writeTo(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mViewModel.readFrom(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mImmersionBar.destroy()
        if (mViewModel != null) {
            lifecycle.removeObserver(mViewModel as LifecycleObserver)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mViewModel.activityResult(requestCode, resultCode, data)
        // Forces every binding expression to re-evaluate after the view model has handled the
        // result.
        binding.invalidateAll()
    }
}
