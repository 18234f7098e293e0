/*
 * Wraps a value in a doubly linked list node with next and pre links.
 */
package com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm

class AbstractNode<T>(val obj: T) {
    var next: AbstractNode<T>? = null

    var pre: AbstractNode<T>? = null
}
