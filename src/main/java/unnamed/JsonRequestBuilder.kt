/*
 * Builds JSON request bodies as strings, one for an object-info lookup and one for a comment-list
 * fetch, each with a fixed numeric field.
 */
package unnamed

import org.json.JSONObject

object JsonRequestBuilder {
    fun buildObjectInfoJson(findUserName: String, objectId: String, objectNonceId: String): String? {
        return JSONObject().apply {
            put("finder_username", findUserName)
            put("objectid", objectId)
            put("object_nonce_id", objectNonceId)
            put("scene", 150)
        }.toString()
    }

    /**
     * topic_id and last_buffer are added only when StringUtils3.isEmpty reports them non-empty;
     * username and enter_type are always present.
     */
    fun buildCommentListJson(findUserName: String, lastBuffer: String, topicId: String): String {
        return JSONObject().apply {
            put("username", findUserName)
            if (!StringUtils3.isEmpty(topicId)) {
                put("topic_id", topicId)
            }
            if (!StringUtils3.isEmpty(lastBuffer)) {
                put("last_buffer", lastBuffer)
            }
            put("enter_type", 25)
        }.toString()
    }
}
