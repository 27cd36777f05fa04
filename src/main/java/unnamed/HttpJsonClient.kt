/*
 * Sends a JSON string as a blocking POST through one shared OkHttp client and returns the response
 * body as text.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object HttpJsonClient {

    private val client = OkHttpClient()
    private val jsonMediaType = MediaType.parse("application/json; charset=utf-8")

    fun postJson(url: String, json: String): String {

        return try {
            val body = RequestBody.create(jsonMediaType, json)
            val request = Request.Builder()
                .url(url)
                .post(body)
                .build()

            // execute() blocks the calling thread. A body is returned for any HTTP status, not
            // only 2xx.
            client.newCall(request)
                .execute()
                .body()?.string() ?: ""

        } catch (e: Exception) {
            // Failures return "", the same as an empty body.
            ""
        }
    }
}
