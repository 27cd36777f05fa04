/*
 * Builds the uniform callback map: "result" holds the boolean as text, and "data" holds a
 * serialized JSON object with type, mssage and content.
 */
package unnamed

import org.json.JSONObject

/**
 * 统一回调格式;
 * {
 *    "result":true,
 *    "data":
 *    {
 *        "type":"attachementdeletesuccess",
 *        "mssage":"删除成功",
 *        "content":
 *        {}
 *    }
 *
 * }
 */
object ResultMapBuilder {
    fun buildResult(result:Boolean, type:String, mssage:String = "", content:JSONObject? = JSONObject()):MutableMap<String,String> {
        // A LinkedHashMap keeps "result" ahead of "data" when the map is iterated.
        val map = LinkedHashMap<String, String>()
        map.put("result", result.toString())
        val resStr = JSONObject().apply {
            JsonPutter.putString(this, "type", type)
            JsonPutter.putString(this, "mssage", mssage)
            JsonPutter.putJson(this, "content", content)
        }.toString()
        map.put("data", resStr)
        return map
    }
}
