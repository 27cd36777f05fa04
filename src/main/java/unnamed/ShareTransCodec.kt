package unnamed

import org.json.JSONObject

internal class ShareTransCodec {
    class TransData {
        var title: String? = null
        var desc: String? = null
    }

    companion object {
        @JvmStatic
        fun toTransBuffer(data: TransData): ByteArray {
            // Null fields are left out, so only set keys appear. If a put fails, the JSON built so
            // far is still returned.
            val jsonObject = JSONObject()
            try {
                if (data.title != null) {
                    jsonObject.put("title", data.title)
                }
                if (data.desc != null) {
                    jsonObject.put("desc", data.desc)
                }
            } catch (e: Throwable) {
                Logger3.logThrowable("DataIdTrans", "getTransBuffer", e)
            }
            return jsonObject.toString().toUtf8Bytes()
        }

        @JvmStatic
        fun parseTransBuffer(buffer: ByteArray): TransData? {
            val data = StringUtil.utf8String(buffer)
            try {
                // Malformed JSON is logged and null is returned.
                val jsonNode = JSONObject(data)
                val result =
                    TransData()
                // optString gives "" for a missing key, so a null title or desc comes back as "".
                result.title = jsonNode.optString("title")
                result.desc = jsonNode.optString("desc")
                return result
            } catch (e: Throwable) {
                Logger3.logThrowable("DataIdTrans", "parseTransBuffer", e)
            }
            return null
        }
    }
}
