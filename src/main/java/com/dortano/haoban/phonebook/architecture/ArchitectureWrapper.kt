/*
 * Holds the breadcrumb stack as LiveData of a LinkedList whose last element is the level on
 * screen. create restores a saved list from DataFlowHelper under KEY_ARCHITECTURE. initWith and
 * initWithShared replace the whole list, append pushes a level on the main thread, and subToIndex
 * and onBackPressed shorten it. Removed levels are published on mArcRemoved, and mArcToDisplay
 * follows the last element.
 */
package com.dortano.haoban.phonebook.architecture

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dortano.haoban.base.entitiy.BreadCrumb
import com.dortano.haoban.base.entitiy.shared.SharedBreadCrumb
import com.dortano.haoban.common.extension.invalidate
import com.dortano.haoban.common.tools.data.DataFlowHelper
import com.dortano.haoban.phonebook.architecture.entity.Architecture
import com.google.common.base.Preconditions
import java.util.LinkedList

class ArchitectureWrapper {
    companion object {

        private var KEY_ARCHITECTURE = "KEY_ARCHITECTURE"
        fun create(
            dataFlowHelper: DataFlowHelper
        ): ArchitectureWrapper {
            val result = ArchitectureWrapper()
            // The restored value can be null, which the next line replaces with an empty list.
            // This overrides the list set in init.
            result.architectures.value = dataFlowHelper.defaultSerializable<LinkedList<IArchitecture<*>>>(KEY_ARCHITECTURE).value
            if (result.architectures.value == null) result.architectures.value = LinkedList()
            return result
        }
    }


    /**
     * 基础数据，传递过来的面包屑集合，这里是最主要的
     */
    val architectures = MutableLiveData<LinkedList<IArchitecture<*>>>()

    /**
     * 被移除的面包屑
     */
    val mArcRemoved = MutableLiveData<List<IArchitecture<*>>>()

    /**
     * 当前需要显示的面包屑，即列表最后一个
     */
    val mArcToDisplay: LiveData<IArchitecture<*>?> =
        Transformations.map(architectures) { it.lastOrNull() }


    /**
     * 目前显示的就是最后一个
     */
    val current: IArchitecture<*>
        get() = checkNotNull(architectures.value)[checkNotNull(architectures.value).size - 1]

    init {
        architectures.value = LinkedList()
    }

    fun initWith(list: List<BreadCrumb>) {
        Preconditions.checkNotNull(list)
        architectures.value = LinkedList<IArchitecture<*>>().apply {
            list.forEachIndexed { i, b ->
                Architecture.createByBreadCrumb(b).apply {
                    // Only the last input breadcrumb is marked root. With three breadcrumbs, index
                    // 2 gets isRoot = true.
                    isRoot = i == list.lastIndex
                }.let(::add)
            }
        }
    }

    /**
     * 用于初始化通讯录的面包屑，重点在这里
     */
    fun initWithShared(list: List<SharedBreadCrumb>) {
        Preconditions.checkNotNull(list)
        architectures.value = LinkedList<IArchitecture<*>>().apply {
            list.forEach {
                // Shared breadcrumbs keep the default isRoot = false.
                Architecture.createBySharedBreadCrumb(it).let(::add)
            }
        }
    }

    fun subToIndex(index: Int) {
        architectures.value?.let {
            // With [A, B, C, D] and index 1, mArcRemoved gets [C, D] and the list becomes [A, B].
            // An index outside the list makes subList throw.
            mArcRemoved.value = it.subList(index + 1, it.size)
            architectures.value = LinkedList(it.subList(0, index + 1))
        }
    }

    fun append(architecture: IArchitecture<*>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters append on the main thread and returns, so the list is only touched there.
            Handler(Looper.getMainLooper()).post { append(architecture) }
            return
        }
        architectures.let {
            // The parent is the previous last level, or null when the list is empty. It must be
            // set before add, or the item would become its own parent.
            architecture.parent = it.value?.lastOrNull()
            it.value?.add(architecture)
            // Calls off the main thread are moved to it. Observers receive the same list instance.
            it.invalidate()
        }
    }

    fun onBackPressed(isEdit: Boolean? = null): Boolean =
        architectures.value?.pollLast()?.let {
            // In edit mode the root level is put back, so back never leaves the top breadcrumb.
            if (isEdit == true && it.isRoot) {
                architectures.value!!.add(it)
                false   // 编辑下,返回不可以返回面包屑顶级,不触发返回
            } else if (architectures.value!!.size > 0) {
                mArcRemoved.value = arrayListOf(it)
                architectures.invalidate()
                true
            } else {
                false
            }
        } ?: false
}
