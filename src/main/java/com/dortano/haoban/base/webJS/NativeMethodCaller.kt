/*
 * Receiver that handles a named native call with a typed parameter.
 */
package com.dortano.haoban.base.webJS

interface NativeMethodCaller<in T>{
    fun callNativeMethod(methodName: String?, param: T)
}
