/*
 * Builds a Bundle from key-value pairs, choosing the typed put method by each value's runtime
 * type.
 */
package com.dortano.haoban.common.extension

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import org.jetbrains.anko.AnkoException

/**
 * Pairs are applied in order, so a repeated key keeps the last non-null value put.
 */
fun createBundleFromPairs(vararg args: Pair<String, Any?> ) = Bundle().also {
    val b = it
    // Branches are tested top to bottom and the first match wins. A value that fits several types
    // goes to the earliest one listed, and any unmatched type throws AnkoException naming the key
    // and class.
    args.forEach { pair ->
        when(val obj = pair.second) {
            // Null values are skipped, so the key stays absent instead of being stored as null.
            null -> { }
            is Int -> b.putInt(pair.first, obj)
            is Long -> b.putLong(pair.first, obj)
            is CharSequence -> b.putCharSequence(pair.first, obj)
            is String -> b.putString(pair.first, obj)
            is Float -> b.putFloat(pair.first, obj)
            is Double -> b.putDouble(pair.first, obj)
            is Char -> b.putChar(pair.first, obj)
            is Short -> b.putShort(pair.first, obj)
            is Boolean -> b.putBoolean(pair.first, obj)
            is Serializable -> b.putSerializable(pair.first, obj)
            is Bundle -> b.putBundle(pair.first, obj)
            is Parcelable -> b.putParcelable(pair.first, obj)
            is Array<*> -> when {
                // Object arrays are accepted only for CharSequence, String or Parcelable elements,
                // checked in that order.
                obj.isArrayOf<CharSequence>() -> b.putCharSequenceArray(pair.first, obj as Array<CharSequence>)
                obj.isArrayOf<String>() -> b.putStringArray(pair.first, obj as Array<String>)
                obj.isArrayOf<Parcelable>() -> b.putParcelableArray(pair.first, obj as Array<Parcelable>)
                else -> throw AnkoException("Intent extra ${pair.first} has wrong type ${obj.javaClass.name}")
            }
            is IntArray -> b.putIntArray(pair.first, obj)
            is LongArray -> b.putLongArray(pair.first, obj)
            is FloatArray -> b.putFloatArray(pair.first, obj)
            is DoubleArray -> b.putDoubleArray(pair.first, obj)
            is CharArray -> b.putCharArray(pair.first, obj)
            is ShortArray -> b.putShortArray(pair.first, obj)
            is BooleanArray -> b.putBooleanArray(pair.first, obj)
            else -> throw AnkoException("Intent extra ${pair.first} has wrong type ${obj.javaClass.name}")
        }
    }
}
