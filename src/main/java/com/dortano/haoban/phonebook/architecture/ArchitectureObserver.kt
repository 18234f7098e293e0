/*
 * Connects an ArchitectureWrapper's breadcrumb list to UI strategies. Callers chain the with*
 * methods to register strategies and call bindArchitecture, which observes the wrapper's
 * architectures LiveData for the activity's lifecycle. On each change, every registered strategy
 * receives the same immutable snapshot, in registration order. The breadcrumb strategy's click
 * callback and backPress go back to the wrapper to shorten the list, and that change reaches this
 * observer again.
 */
package com.dortano.haoban.phonebook.architecture

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView
import com.dortano.haoban.phonebook.architecture.strategy.BreadCrumbStrategy
import com.dortano.haoban.phonebook.architecture.strategy.FragmentStrategy
import com.dortano.haoban.phonebook.architecture.strategy.TitleStrategy
import com.dortano.haoban.phonebook.architecture.strategy.ToolbarStrategy
import com.google.common.collect.ImmutableList

/**
 * 主要作用于界面中事件的绑定，目前：
 * - BreadCrumb->面包屑
 * - Title->标题
 * - Toolbar->标题
 * - Fragment->内容
 */
class ArchitectureObserver {
    private var architectureWrapper: ArchitectureWrapper? = null
    /**
     * The list is read at each emission, so strategies added after bindArchitecture still receive
     * later updates.
     */
    private val architectureStrategies = ArrayList<IArchitectureStrategy>()

    fun bindArchitecture(activity: AppCompatActivity, architectureWrapper: ArchitectureWrapper) {
        this.architectureWrapper = architectureWrapper

        // 监听关键是这里，列表变动了就执行实现了接口的方法
        architectureWrapper.architectures.observe(activity, Observer {
            // A copy is needed because the wrapper mutates and re-emits the same LinkedList
            // instance. Strategies get a fixed snapshot they cannot change.
            val arcs = ImmutableList.builder<IArchitecture<*>>().addAll(it.iterator()).build()
            architectureStrategies.forEach { it.executeStrategy(arcs) }
        })
    }

    fun withTitleStrategy(textView: TextView): ArchitectureObserver {
        architectureStrategies.add(TitleStrategy(textView))
        return this
    }

    fun withToolbarStrategy(toolbar: Toolbar): ArchitectureObserver {
        architectureStrategies.add(ToolbarStrategy(toolbar))
        return this
    }

    fun withBreadCrumbStrategy(breadCrumbView: BreadCrumbView): ArchitectureObserver {
        architectureStrategies.add(BreadCrumbStrategy(breadCrumbView) {
            // Reads the field when clicked, so a click before bindArchitecture does nothing.
            architectureWrapper?.subToIndex(it)
        })
        return this
    }

    fun withFragmentStrategy(
        manager: FragmentManager,
        fragmentCreator: (IArchitecture<*>) -> Fragment
    ): ArchitectureObserver {
        architectureStrategies.add(FragmentStrategy(manager, fragmentCreator))
        return this
    }

    fun withStrategy(strategy: IArchitectureStrategy): ArchitectureObserver {
        architectureStrategies.add(strategy)
        return this
    }

    fun backPress(): Boolean {
        // Returns false when no wrapper is bound or nothing was popped, so the caller can fall
        // back to default back handling.
        return architectureWrapper?.onBackPressed() ?: false
    }

    interface IArchitectureStrategy {
        fun executeStrategy(architectures: ImmutableList<IArchitecture<*>>)
    }

}
