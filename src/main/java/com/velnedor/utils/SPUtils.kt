/*
 * Both methods open the same private file on each call and pick the typed accessor from the
 * value's runtime type, so a key must be read with a default of the type it was stored with; any
 * other type throws.
 */
package com.velnedor.utils

import android.content.Context

/** The app's stored values, in one SharedPreferences file, typed by the default or the value given. */
object SPUtils {
    private const val FILE = "velnedor"

    fun get(context: Context, key: String, default: Any): Any? {
        val sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        return when (default) {
            is String -> sp.getString(key, default)
            is Int -> sp.getInt(key, default)
            is Boolean -> sp.getBoolean(key, default)
            is Long -> sp.getLong(key, default)
            else -> throw IllegalArgumentException("unsupported type for $key")
        }
    }

    fun put(context: Context, key: String, value: Any) {
        val editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("unsupported type for $key")
        }
        // apply updates memory at once and disk later, so an immediate get sees the value.
        editor.apply()
    }
}
