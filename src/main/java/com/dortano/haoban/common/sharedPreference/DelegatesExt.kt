/*
 * Provides property delegates that read and write one SharedPreferences file named config. The
 * runtime type of the default value picks the typed getter. Any other type is stored as a Gson
 * JSON string and read back using the property's declared type, so a delegated list or data class
 * keeps its value across restarts.
 */
package com.dortano.haoban.common.sharedPreference

import android.content.Context
import android.content.SharedPreferences
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.gson.gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaType

object DelegatesExt {
    val pref: SharedPreferences = HBApp.getSharedPreferences("config", Context.MODE_PRIVATE)

    /**
     * Binds the delegate to the application context; the preferences are opened lazily on first
     * access.
     */
    fun <T> preference(name: String, default: T) = Preference(HBApp, name, default)

    class Preference<T>(val context: Context, val name: String, val default: T) : ReadWriteProperty<Any?, T> {
        private val prefs: SharedPreferences by lazy { context.getSharedPreferences("config", Context.MODE_PRIVATE) }

        override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            @Suppress("UNCHECKED_CAST")
            return findPreference(name, property.returnType.javaType, default)
        }

        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

        private fun findPreference(name: String, clazz: Type, default: T): T = with(prefs) {
            val result: Any? =
                    when (default) {
                        is Long -> getLong(name, default as Long)
                        is String -> getString(name, default as String)
                        is Int -> getInt(name, default as Int)
                        is Boolean -> getBoolean(name, default as Boolean)
                        is Float -> getFloat(name, default as Float)
                        else -> {
                            // The raw stored value is read so a JSON string can be told apart from
                            // a value of another type. Example: a default of emptyList<Int>() with
                            // stored "[1,2]" parses to [1, 2], and with no stored entry the
                            // default is returned.
                            val stored = all[name]
                            val rawJson = stored as? String
                            @Suppress("UNCHECKED_CAST")
                            var ret = if (stored == null || stored is String) default else stored as T
                            if (!rawJson.isNullOrEmpty()) {
                                try {
                                    val type = TypeToken.get(clazz).type
                                    ret = gson.fromJson(rawJson, type)
                                } catch (ex: Exception) {
                                    // A string that cannot be parsed is removed, so later reads
                                    // fall back to the default instead of failing again.
                                    edit().remove(name).apply()
                                }
                            }
                            ret
                        }
                    }
            @Suppress("UNCHECKED_CAST")
            result as T
        }

        private fun putPreference(name: String, value: T) = with(prefs.edit()) {
            when (value) {
                is Long -> putLong(name, value as Long)
                is String -> putString(name, value as String)
                is Int -> putInt(name, value as Int)
                is Boolean -> putBoolean(name, value as Boolean)
                is Float -> putFloat(name, value as Float)
                else -> {
                    // Every type outside the five primitives, Double included, is written as JSON,
                    // which matches the else branch of findPreference.
                    putString(name, gson.toJson(value))
                }
            }.apply()
        }
    }
}
