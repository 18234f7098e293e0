/*
 * An Http variant that also holds a StateLayout, which must be set before it is read.
 */
package com.dortano.haoban.common.repository.http

import com.dortano.haoban.common.widget.StateLayout

class StateLayoutHttp<T> : Http<T>() {

    lateinit var stateLayout: StateLayout
}
