/*
 * Wraps a LoadingUI and its text by casting it to IUI<String, V>.
 */
package com.dortano.haoban.common.widget

import android.view.ViewGroup

/**
 * 将加载布局与数据包装为 UIWrapper
 */
fun <V: ViewGroup> LoadingUI<V>.toWrapper(data: String): UIWrapper<*, V> {
    return UIWrapper(this as IUI<String, V>, data)
}
