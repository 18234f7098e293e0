package com.dortano.haoban.phonebook.mvvm.view.fragment.architecture

import androidx.databinding.ViewDataBinding

import com.dortano.haoban.base.BaseFragment
import com.dortano.haoban.base.BaseViewModel

import kotlin.reflect.KClass

/**
 * 门店架构下属页面模板
 */
@Deprecated("")
abstract class AbstractArchitectureFragment<DB : ViewDataBinding, VM : BaseViewModel<*>>(clazz: KClass<VM>) : BaseFragment<DB, VM>(clazz) {

}
