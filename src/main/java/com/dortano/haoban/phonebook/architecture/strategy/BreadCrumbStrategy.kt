/*
 * Renders the current architecture path as a breadcrumb trail. Every crumb is rebuilt from the
 * list on each update. Crumb clicks are forwarded by position to the listener given at
 * construction.
 */
package com.dortano.haoban.phonebook.architecture.strategy

import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView
import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

import timber.log.Timber

class BreadCrumbStrategy(
    private val breadCrumbView: BreadCrumbView,
    listener: (position: Int) -> Unit
) : ArchitectureObserver.IArchitectureStrategy {

    private val oldList = ArrayList<IArchitecture<*>>()

    init {
        Preconditions.checkNotNull(breadCrumbView)
        Preconditions.checkNotNull(listener)

        // Clicks are wired once here, and the listener receives whatever index the view reports.
        breadCrumbView.setOnCrumbClickListener {
            listener(it)
        }
    }

    override fun executeStrategy(architectures: ImmutableList<IArchitecture<*>>) {
        // An empty path leaves the existing crumbs untouched instead of clearing them.
        if (architectures.size <= 0) return

        Timber.d("architectures:${architectures.size}")

        breadCrumbView.clearCrumbs()
        architectures.forEach {
            // A null title becomes an empty crumb, so crumb positions stay aligned with list
            // indices.
            breadCrumbView.addCrumb(it.getTitle() ?: "")
        }
    }
}
