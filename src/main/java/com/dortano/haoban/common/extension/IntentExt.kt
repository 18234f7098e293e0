/*
 * Builds Intents and copies key/value pairs into their extras, choosing the putExtra overload from
 * each value's runtime type. The reified from creates an explicit Intent to the given Activity
 * class with HBApp as the context, while createIntent makes an Intent with no target. Both add the
 * Bundle first and the pairs second, so a pair overrides a Bundle entry with the same key.
 */
package com.dortano.haoban.common.extension

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.dortano.haoban.common.arms.modules.HBApp
import org.jetbrains.anko.AnkoException
import java.io.Serializable

/**
 * A null receiver or a missing key yields null instead of throwing.
 */
operator fun Intent?.get(key: String): String? {
    return this?.getStringExtra(key)
}

inline fun <reified Activity> from(
    vararg args: Pair<String, Any>,
    extras: Bundle? = null
) =
    Intent(HBApp, Activity::class.java).apply {
        extras?.let { this.putExtras(it) }
        from(*args)
    }

fun createIntent(
    vararg args: Pair<String, Any>,
    extras: Bundle? = null
) = Intent().apply {
    extras?.let { this.putExtras(it) }
    from(*args)
}



/**
 * 用于在[from]基础上往[Intent]中传递参数用。
 * **/
fun Intent.from(vararg args: Pair<String, Any?>) {
    // Null values are skipped and branches are tested top to bottom, so a value that is both
    // Serializable and Parcelable is stored as Serializable. A Bundle goes through the Bundle
    // overload, and an unsupported type throws with the key and class name.
    for ((k, v) in args) {
        when (v) {
            null -> Unit
            is Int -> this.putExtra(k, v)
            is Long -> this.putExtra(k, v)
            is CharSequence -> this.putExtra(k, v)
            is String -> this.putExtra(k, v)
            is Float -> this.putExtra(k, v)
            is Double -> this.putExtra(k, v)
            is Char -> this.putExtra(k, v)
            is Short -> this.putExtra(k, v)
            is Boolean -> this.putExtra(k, v)
            is Serializable -> this.putExtra(k, v)
            is Bundle -> this.putExtra(k, v)
            is Parcelable -> this.putExtra(k, v)
            is Array<*> -> when {
                v.isArrayOf<CharSequence>() -> this.putExtra(k, v)
                v.isArrayOf<String>() -> this.putExtra(k, v)
                v.isArrayOf<Parcelable>() -> this.putExtra(k, v)
                else -> throw AnkoException(
                    "Intent extra $k has wrong type ${v.javaClass.name}"
                )
            }
            is IntArray -> this.putExtra(k, v)
            is LongArray -> this.putExtra(k, v)
            is FloatArray -> this.putExtra(k, v)
            is DoubleArray -> this.putExtra(k, v)
            is CharArray -> this.putExtra(k, v)
            is ShortArray -> this.putExtra(k, v)
            is BooleanArray -> this.putExtra(k, v)
            else -> throw AnkoException("Intent extra $k has wrong type ${v.javaClass.name}")
        }
    }
}
