/*
 * Builds one shared Gson lazily, with custom adapters registered for primitive int and boolean.
 * The parsing helpers return null instead of throwing. fromJsonResponse creates the generic
 * BaseResponse<T> type at runtime so Gson can read the payload as the given class.
 */
package com.tencent.qqmail.utilities

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.qqmail.utilities.log.QMLog
import java.lang.reflect.Type
import unnamed.BooleanTypeAdapter
import unnamed.IntegerTypeAdapter
import unnamed.SimpleParameterizedType

object GsonUtil {
    val gson: Gson by lazy {
        GsonBuilder()
                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerTypeAdapter())
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
                .create()
    }

    @JvmStatic
    fun <T> fromJson(json: String, classT: Class<T>): T? {
        return try {
            gson.fromJson(json, classT)
        } catch (e: Exception) {
            // A parse failure is only printed here and shows up to the caller as a null result.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun <T> fromJsonResponse(json: String, clazz: Class<T>): BaseResponse<T>? {
        return try {
            val type: Type = SimpleParameterizedType(BaseResponse::class.java, arrayOf<Type>(clazz))
            gson.fromJson(json, type) as BaseResponse<T>
        } catch (e: Exception) {
            QMLog.log(6, "GsonUtil", "fromJsonResponse error ", e)
            null
        }
    }

    @JvmStatic
    fun toJson(any: Any): String {
        return gson.toJson(any)
    }
}
