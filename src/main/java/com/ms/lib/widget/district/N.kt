/*
 * Holds one level's items, a mutable selection (null when nothing is selected) and a hierarchy
 * value.
 */
package com.ms.lib.widget.district

class N<T>(val data: List<T>, var selected: T? = null, val hierarchy: Int) {
}
