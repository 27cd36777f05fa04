/*
 * Stores a value of one of several supported types in a Bundle under a key by choosing the typed
 * put method from the value's runtime type. A null value is stored as a null String, and
 * unsupported types are only logged.
 */
package com.tencent.wemeet.tmsdk.util

import android.os.Bundle
import android.os.Parcelable
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils
import java.io.Serializable

inline fun <reified T> Bundle.putValue(key: String, value: T?) {
    when (value) {
        null -> {
            putString(key, value)
        }
        is Int -> {
            putInt(key, value)
        }
        is Long -> {
            putLong(key, value)
        }
        is Boolean -> {
            putBoolean(key, value)
        }
        is String -> {
            putString(key, value)
        }
        is Parcelable -> {
            putParcelable(key, value)
        }
        is Serializable -> {
            putSerializable(key, value)
        }
        else -> {
            // The key is left unwritten in this case.
            SDKLogUtils.logInfo { "not support this type for value:$value" }
        }
    }
}
