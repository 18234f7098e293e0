/*
 * Extension helpers that open private-mode SharedPreferences from a Context or a Fragment, write
 * to them through an editor block, and read a typed value back. Each write creates an editor, runs
 * the caller's block on it, then calls apply(), so the change is written to disk in the
 * background. The Fragment versions go through the host activity and do nothing, or return null,
 * when the fragment has no activity.
 */
package com.dortano.haoban.base.biz.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * The "global_config" file is looked up again on every access of this property; the lint
 * suppression applies to its getter.
 */
@get:SuppressLint("CommitPrefEdits")
val Context.globalPrefs: SharedPreferences get() = getSharedPreferences("global_config", Context.MODE_PRIVATE)

/** Callers name the prefs by their getter; the JVM name keeps it apart from the property's own getter. */
@JvmName("globalPrefsOf")
fun Context.getGlobalPrefs(): SharedPreferences = globalPrefs

fun Context.editGlobalPrefs(action: SharedPreferences.Editor.() -> Unit) {
    globalPrefs.edit().apply(action).apply()
}

fun Context.editPrefs(prefName: String, action: SharedPreferences.Editor.() -> Unit) {
    getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().apply(action).apply()
}

fun Fragment.editPrefs(prefName: String, action: SharedPreferences.Editor.() -> Unit) {
    activity?.getSharedPreferences(prefName, Context.MODE_PRIVATE)?.edit()?.apply(action)?.apply()
}

/**
 * 返回type的prefs
 */
inline fun <reified T : Any> Context.prefs(prefName: String, key: String, default: T? = null): T? {
    val prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE)
    // Numbers and booleans are read only when the key exists, so a stored -1 or false comes back
    // as is, while a missing key gives null and then the default; for example, prefs<Int>("p",
    // "k", 5) returns 5 when "k" is absent.
    return (when (T::class) {
        String::class -> prefs.getString(key, null)
        Int::class -> if (prefs.contains(key)) prefs.getInt(key, -1) else null
        Float::class -> if (prefs.contains(key)) prefs.getFloat(key, -1f) else null
        Long::class -> if (prefs.contains(key)) prefs.getLong(key, -1) else null
        Boolean::class -> if (prefs.contains(key)) prefs.getBoolean(key, false) else null
        else -> throw RuntimeException("invalidate type ${T::class}")
    } as T?) ?: default
}

/**
 * Same lookup as the Context version, but it returns null without reading anything, ignoring the
 * default, when the fragment has no host activity.
 */
inline fun <reified T : Any> Fragment.prefs(prefName: String, key: String, default: T? = null): T? {
    return activity?.run {
        val prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE)
        (when (T::class) {
            String::class -> {
                prefs.getString(key, null)
            }

            Int::class -> if (prefs.contains(key)) prefs.getInt(key, -1) else null
            Float::class -> if (prefs.contains(key)) prefs.getFloat(key, -1f) else null
            Long::class -> if (prefs.contains(key)) prefs.getLong(key, -1) else null
            Boolean::class -> if (prefs.contains(key)) prefs.getBoolean(key, false) else null

            else -> throw RuntimeException("invalidate type ${T::class}")
        } as T?) ?: default
    }
}
