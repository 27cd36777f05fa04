/*
 * Converts between org.json trees and plain Kotlin values in both directions. convertJsonValue and
 * jsonToMap turn JSONObject into HashMap and JSONArray into ArrayList recursively, mapping
 * JSONObject.NULL to null. toJsonValue goes the other way, building JSONArray from collections and
 * arrays and JSONObject from maps. Both directions pass boxed primitives and strings through and
 * return null on an exception instead of throwing.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

internal object JsonConverter {
    fun convertJsonValue(value: Any?): Any? {
        // JSONObject.NULL is checked alongside Kotlin null so explicit JSON nulls inside arrays
        // and objects come back as null entries rather than the NULL sentinel.
        return if (JSONObject.NULL == value || value == null) {
            null
        } else if (value is Boolean ||
            value is Byte ||
            value is Char ||
            value is Double ||
            value is Float ||
            value is Int ||
            value is Long ||
            value is Short ||
            value is String
        ) {
            value
        } else {
            // Any type not handled below yields null. Nested calls catch their own errors, so an
            // exception here comes from reading this container and returns null for the whole
            // container.
            try {
                if (value is JSONArray) {
                    val arr = ArrayList<Any?>()
                    val len = value.length()

                    for (i in 0 until len) {
                        arr.add(convertJsonValue(value.get(i)))
                    }

                    arr
                } else if (value is JSONObject) {
                    val hash = HashMap<String, Any?>()
                    val iterator = value.keys()

                    while (iterator.hasNext()) {
                        val key = iterator.next() as String
                        hash.put(key, convertJsonValue(value.get(key)))
                    }

                    hash
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Accepts only an object at the top level; nested values go through convertJsonValue. This
     * catches Throwable rather than Exception.
     */
    fun jsonToMap(aObject: JSONObject?): Map<String, Any?>? {
        return if (JSONObject.NULL == aObject || aObject == null) {
            null
        } else {
            try {
                val map = HashMap<String, Any?>()
                val iterator = aObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    map[key] = convertJsonValue(aObject.get(key))
                }
                map
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Example: listOf(1, null, mapOf("a" to arrayOf(2))) becomes [1, null, {"a": [2]}], with the
     * null element written as JSONObject.NULL.
     */
    fun toJsonValue(obj: Any?): Any? {
        return try {
            if (obj == null) {
                JSONObject.NULL
            } else if (obj !is JSONArray &&
                obj !is JSONObject &&
                JSONObject.NULL != obj
            ) {
                if (obj is Collection<*>) {
                    val jsonArray = JSONArray()
                    for (v: Any? in obj) {
                        jsonArray.put(toJsonValue(v))
                    }
                    jsonArray
                } else if (obj::class.java.isArray) {
                    val jsonArray = JSONArray()
                    val length = java.lang.reflect.Array.getLength(obj)
                    for (i in 0 until length) {
                        val v = java.lang.reflect.Array.get(obj, i)
                        jsonArray.put(toJsonValue(v))
                    }
                    jsonArray
                } else if (obj is Map<*, *>) {
                    val jsonObject = JSONObject()
                    for (entry in obj.entries) {
                        // Keys must be strings; a non-String key makes this cast throw, and this
                        // level of the call returns null.
                        val key = entry.key as String
                        jsonObject.put(key, toJsonValue(entry.value))
                    }
                    jsonObject
                } else if (obj is Boolean || obj is Byte || obj is Char || obj is Double || obj is Float || obj is Int || obj is Long || obj is Short || obj is String) {
                    obj
                } else if (obj::class.java.getPackage()?.name?.startsWith("java.") == true) {
                    obj.toString()
                } else {
                    null
                }
            } else {
                obj
            }
        } catch (e: Throwable) {
            null
        }
    }
}
