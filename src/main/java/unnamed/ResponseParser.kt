/*
 * Logs the JSON response and copies body.url into a new DocResponsePostImg. A missing or
 * non-string value is logged, and the response comes back without its URL set.
 */
package unnamed

import com.google.gson.JsonObject
import com.tencent.wework.wedoc.model.DocResponsePostImg

object ResponseParser : rx.functions.Func1<JsonObject, DocResponsePostImg> {

    override fun call(json: JsonObject): DocResponsePostImg {
        Logger3.info("TenOffice.ImageUploadHelper", "post image response: $json")
        val response = DocResponsePostImg()
        try {
            response.setUrl(json.getAsJsonObject("body").get("url").asString)
        } catch (e: Exception) {
            Logger3.exception("TenOffice.ImageUploadHelper", e)
        }
        return response
    }
}
