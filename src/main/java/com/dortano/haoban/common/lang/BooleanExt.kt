/*
 * Gives Boolean an if/else expression form. yes or no runs its block only for the matching
 * condition and wraps the result. otherwise() then returns either that wrapped data or its own
 * block's result.
 */
package com.dortano.haoban.common.lang

sealed class BooleanExt<out T>(val boolean: Boolean)

object Otherwise : BooleanExt<Nothing>(false)

class WithData<T>(val data: T) : BooleanExt<T>(true)

/**
 * 如果为true，则执行[block]并将结果作为[WithData]返回
 * 否则返回[Otherwise]
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = when {
    this -> WithData(block())
    else -> Otherwise
}

/**
 * 如果条件为false，则执行[block]并将结果作为[WithData]返回
 * 如果条件为true，则返回[Otherwise]
 */
inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return when {
        this -> Otherwise
        else -> WithData(block())
    }
}

inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T = when(this) {
    is Otherwise -> block()
    is WithData -> data
    else -> throw IllegalAccessException()
}

/**
 * Lets flag { a }.otherwise { b } stand for flag.yes { a }.otherwise { b }.
 */
@Suppress("unused")
inline operator fun <T> Boolean.invoke(block: () -> T): BooleanExt<T> = yes(block)
