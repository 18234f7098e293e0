/*
 * Gives every Context one private preferences file, plus a helper that runs a block of edits and
 * commits them with apply.
 */
package com.dortano.haoban.customer.common

import android.content.Context
import android.content.SharedPreferences

val Context.prefs: SharedPreferences
    get() = getSharedPreferences("com.dortano.haoban.customer", Context.MODE_PRIVATE)

inline fun Context.editPrefs(action: SharedPreferences.Editor.() -> Unit) {
    prefs.edit().also(action).apply()
}
