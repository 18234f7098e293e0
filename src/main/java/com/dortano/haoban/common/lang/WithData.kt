package com.dortano.haoban.common.lang

/**
 * Wraps a value of type T in a BooleanExt built with false.
 */
class WithData<T>(val data: T) : BooleanExt<T>(false)
