/*
 * Receives one level of items from a DataSource, or notice that picking ended.
 */
package com.ms.lib.widget.district

import androidx.annotation.MainThread

interface Callback<T> {

    @MainThread
    fun onResult(district: List<T>)

    fun onFinish()
}
