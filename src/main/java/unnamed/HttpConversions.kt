/*
 * Kotlin extension helpers that turn plain maps and strings into OkHttp Headers, MediaType and
 * RequestBody values, and turn Headers back into a map.
 */
package unnamed

import java.util.LinkedHashMap

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.RequestBody

// Headers
fun Map<String, String>.toHeaders(): Headers = Headers.of(this)
fun Headers.toMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    // A header name can appear more than once; its last value wins in the map, while LinkedHashMap
    // keeps first-seen name order.
    for (i in 0 until size()) {
        map[name(i)] = value(i)
    }
    return map
}

// Body
fun String.toMediaTypeOrNull(): MediaType? = MediaType.parse(this)
fun String.toRequestBody(type: MediaType? = null): RequestBody = RequestBody.create(type, this)
