/*
 * Supplies items below a chosen node, or the top level when node is null.
 */
package com.ms.lib.widget.district

interface DataSource<T> {

    fun onNext(node: Node<T>?, callback: Callback<T>)
}
