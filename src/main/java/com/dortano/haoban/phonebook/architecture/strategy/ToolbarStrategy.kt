/*
 * Sets the toolbar title to the title of the deepest architecture in the path. Empty paths are
 * ignored, so the previous title remains.
 */
package com.dortano.haoban.phonebook.architecture.strategy

import androidx.appcompat.widget.Toolbar

import com.dortano.haoban.phonebook.architecture.ArchitectureObserver
import com.dortano.haoban.phonebook.architecture.IArchitecture
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList

class ToolbarStrategy(private val toolbar: Toolbar) : ArchitectureObserver.IArchitectureStrategy {

    init {
        Preconditions.checkNotNull(toolbar)
    }

    override fun executeStrategy(architectures: ImmutableList<IArchitecture<*>>) {
        if (architectures.size > 0) {
            // For a path of three nodes, index 2 supplies the title, and a null title is passed
            // straight to the toolbar.
            toolbar.title = architectures[architectures.size - 1].getTitle()
        }
    }
}
