/*
 * Base fragment joining a data binding to a Koin-resolved view model and reporting when it becomes
 * visible. onCreateView and setUserVisibleHint both feed onFragmentVisibleChange, gated by
 * dataLoaded and by whether the root view exists. The view model observes the fragment lifecycle
 * until onDestroy.
 */
package com.selsano.framework.mvvmarms.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.VisibleForTesting
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

import com.dortano.haoban.common.lifecycle.delegate.IFragment
import com.dortano.haoban.common.mvvm.MVVMViewModel
import com.gyf.barlibrary.ImmersionBar

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kotlin.reflect.KClass

/**
 * Fragment Base Fragment with databinding and viewModel instance.
 */
abstract class MVVMFragment<DB : ViewDataBinding, VM : MVVMViewModel<*>>(clazz : KClass<VM>)
    : Fragment(), IFragment {

    protected val TAG = javaClass.name

    val mViewModel: VM by lazy { getViewModel(clazz) }

    /**
     * 是否对用户可见
     */
    protected var mVisible: Boolean = false

    /**
     * 是否加载了数据
     */
    protected var dataLoaded: Boolean = true

    @get:VisibleForTesting
    lateinit var binding: DB
        protected set

    protected var mImmersionBar: ImmersionBar? = null

    private var mRootView: View? = null
    private var viewPrepared = false

    override fun injectable() = true

    init {
        // Arguments start as an empty Bundle, so callers can put values without a null check.
        arguments = Bundle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = initView(inflater, container, savedInstanceState)
        // A clickable root consumes touches, so taps on its empty areas do not reach views beneath
        // it.
        mRootView?.isClickable = true
        if (mViewModel != null) {
            lifecycle.addObserver(mViewModel as LifecycleObserver)
        }
        // Covers a hint set before the view existed: setUserVisibleHint(true) then returns early,
        // and this call reports the visibility instead.
        if (!isHidden && userVisibleHint && dataLoaded) {
            onFragmentVisibleChange(true)
        }
        return mRootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit, so initView must have assigned it by now.
        binding.lifecycleOwner = viewLifecycleOwner
        viewPrepared = true
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mVisible = isVisibleToUser
        //view还没创建
        if (mRootView == null) {
            return
        }
        onFragmentVisibleChange(mVisible && dataLoaded)
    }

    /***
     * 处理fragment可见性质改变事件，提供该方法给子类来处理业务逻辑
     *
     * @param isVisible true 用户可见
     */
    protected open fun onFragmentVisibleChange(isVisible: Boolean) {
        // Only the visible case creates mImmersionBar. An override that skips super leaves it
        // null.
        if (isVisible) {
            mImmersionBar = ImmersionBar.with(requireActivity())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mImmersionBar != null && mImmersionBar != null) {
            mImmersionBar!!.destroy()
        }
        // Cleared so that a later setUserVisibleHint returns before reporting visibility.
        mRootView = null
        lifecycle.removeObserver(mViewModel as LifecycleObserver)
    }
}
