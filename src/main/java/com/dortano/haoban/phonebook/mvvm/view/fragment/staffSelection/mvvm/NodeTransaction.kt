/*
 * Pairs a node to display with title strings and optional removed nodes.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm

class NodeTransaction<T>(
    val display: AbstractNode<T>,
    val titles: List<String>,
    val removed: List<AbstractNode<T>>? = null
)
