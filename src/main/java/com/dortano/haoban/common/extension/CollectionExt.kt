/*
 * Finds a list's first match together with its index, and converts a nullable collection to an
 * ArrayList.
 */
package com.dortano.haoban.common.extension

/**
 * 按顺序遍历，返回匹配到的第一项的Pair<索引,数据>，未找到则返回null
 */
inline fun <T> List<T>.findFirst(filter: (T) -> Boolean): Pair<Int, T>? {
    forEachIndexed { index, value ->
        if (filter(value)) {
            return index to value
        }
    }
    return null
}

/**
 * 将 Collection 转换为 ArrayList，若为 null, 则返回 null
 */
fun <T> Collection<T>?.toArrayList(): ArrayList<T>? = when {
    this == null -> null
    // The same instance is returned, not a copy.
    this is ArrayList -> this
    else -> ArrayList(this)
}
