/*
 * Converts between Bundles, JSONObjects and maps. bundleToJson tries to turn string values into
 * nested JSON and can turn "true"/"false" strings into booleans. The map helpers copy entries as
 * they are.
 */
package unnamed

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

class JsonConverter2 {
    companion object {
        /**
         * Never throws. A failing key is skipped, a failure while reading the keys keeps what was
         * already collected, and a null bundle gives an empty object.
         */
        @SuppressWarnings("all")
        @JvmStatic
        fun bundleToJson(bundle: Bundle?, autoConvert: Boolean): JSONObject {
            val json = JSONObject()
            if (bundle != null) {
                try {
                    val keys = bundle.keySet()
                    if (keys != null) {
                        for (key in keys) {
                            try {
                                if (autoConvert) {
                                    val rObj = bundle.get(key)
                                    // Only the exact strings "true" and "false" match. "true"
                                    // becomes the boolean true, while "True" takes the normal path
                                    // and stays a string.
                                    if (("true" == rObj) || ("false" == rObj)) {
                                        json.put(key, rObj.toString().toBoolean())
                                        continue
                                    }
                                }
                                val n = bundle.get(key)
                                // A string is parsed first as an object, then as an array. For
                                // example, "[1,2]" fails the object parse and becomes a JSONArray,
                                // while plain text stays a string.
                                val arr = JSONObject.wrap(n)
                                val obj = if (arr is String) runCatching {
                                    JSONObject(arr)
                                }.getOrDefault(arr) else arr
                                val result = if (obj is String) runCatching {
                                    JSONArray(obj)
                                }.getOrDefault(obj) else obj
                                json.put(key, result)
                            } catch (e: Exception) {
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            return json
        }

        @JvmStatic
        fun jsonToMap(json: JSONObject?): Map<String, Any?> {
            val map = hashMapOf<String, Any>()
            json?.let {
                val keys = it.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Values are stored as the JSONObject holds them, so nested objects stay
                    // JSONObject and JSON null stays JSONObject.NULL.
                    val value = it[key]
                    map[key] = value
                }
            }
            return map
        }

        @JvmStatic
        fun mapToJson(map: Map<String, Any?>?): JSONObject {
            // A null map yields an empty object.
            return if (map != null) JSONObject(map) else JSONObject()
        }
    }
}
