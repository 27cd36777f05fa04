/*
 * A Kotlin property delegate that keeps one value in a named SharedPreferences file under a fixed
 * key. Reads choose the typed getter from the runtime type of defaultValue, and writes choose the
 * putter from the runtime type of the value being assigned. The preferences file is opened once
 * per delegate, on the first get or set.
 */
package com.tencent.weworklocal.commom.utils

import android.content.Context
import android.content.SharedPreferences

import com.tencent.wework.common.utils.WwUtil

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SPDelegate<T>(private val key: String, private val defaultValue: T, private val preName: String) :
    ReadWriteProperty<Any?, T> {

    /**
     * Opened lazily, so WwUtil.context only has to be ready at the first access, not when the
     * delegate is built.
     */
    private val preferences: SharedPreferences by lazy {
        WwUtil.context.getSharedPreferences(preName, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override public fun getValue(thisRef: Any?, property: KProperty<*>): T {

        // The branch comes from defaultValue, not from what is stored. For example, a default of 0
        // reads with getInt, and a default of 0L reads with getLong.
        return when (defaultValue) {
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is String -> preferences.getString(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Set<*> -> preferences.getStringSet(key, defaultValue as Set<String>)
            else -> throw IllegalArgumentException("Unsupported type")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override public fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preferences.edit().apply {
            // A null value matches no is-check, so it reaches else and throws.
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Set<*> -> putStringSet(key, value as Set<String>)
                else -> throw IllegalArgumentException("unSupport type")
            }
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // read straight after sees the new value.
            apply()
        }
    }
}
