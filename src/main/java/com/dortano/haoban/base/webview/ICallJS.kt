/*
 * Describes one call into JS: its method name, parameters and result callback.
 */
package com.dortano.haoban.base.webview

interface ICallJS {

    fun getMethodName(): String
    fun getParams(): String
    fun getCallBack(): Callback

    interface Callback {
        fun callBack(result: String)
    }
}
