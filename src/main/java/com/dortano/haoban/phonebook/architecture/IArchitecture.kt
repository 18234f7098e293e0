/*
 * Base for one breadcrumb level. It links to its parent level, flags the root, and supplies the
 * title, id, fragment and wrapped object that ArchitectureWrapper and the strategies use.
 */
package com.dortano.haoban.phonebook.architecture

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 面包屑抽象类
 */
abstract class IArchitecture<T> {
    /**
     * 上一级面包屑
     */
    var parent: IArchitecture<*>? = null

    /**
     * 是否是面包屑顶级，区分面包屑是否还可以点击返回
     */
    var isRoot = false

    /**
     * 标题与ID拼接而成的标识
     */
    fun getSign(): String? = getTitle() + getId()

    /**
     * 显示的标题
     */
    abstract fun getTitle(): String?

    /**
     * 对应的ID
     */
    abstract fun getId(): String?

    abstract fun createFragment(args: Bundle?): Fragment

    abstract fun realObject(): T? // 返回封装的实际对象

    open fun isManager() = false
}
