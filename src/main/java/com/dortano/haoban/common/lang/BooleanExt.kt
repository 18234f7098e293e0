package com.dortano.haoban.common.lang

/**
 * Otherwise carries false and no data; WithData carries true and the block's result.
 */
sealed class BooleanExt<out T>(val boolean: Boolean)

object Otherwise : BooleanExt<Nothing>(false)

class WithData<T>(val data: T) : BooleanExt<T>(true)
