/*
 * Activity base for recycler selection screens: it always uses the activity_recycler_selection
 * layout and passes initData straight to handleData, so subclasses supply only their data handling
 * and a BaseRecyclerViewModel.
 */
package com.dortano.haoban.base

import android.os.Bundle
import com.dortano.haoban.base.databinding.ActivityRecyclerSelectionBinding
import kotlin.reflect.KClass

abstract class BaseRecyclerSelectionActivity<VM : BaseRecyclerViewModel<*>>(clazz: KClass<VM>)
    : BaseActivity<ActivityRecyclerSelectionBinding, VM>(clazz) {

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_recycler_selection

    override fun initData(savedInstanceState: Bundle?) {
        handleData(savedInstanceState)
    }

    abstract fun handleData(savedInstanceState: Bundle?)
}
