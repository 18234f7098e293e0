/*
 * Holds an immutable list of items, a required selected item and a hierarchy value.
 */
package com.ms.lib.widget.district

class Node<T>(val data: List<T>, val selected: T, val hierarchy: Int) {

}
