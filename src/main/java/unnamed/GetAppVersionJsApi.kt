/*
 * Handler for the getAppVersion call from the editor's JavaScript, which answers with the client
 * version.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取客户端版本号
 */
class GetAppVersionJsApi(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "getAppVersion"
    }

    /**
     * params is ignored, and the reply is always code 0 with a JSON object holding clientVersion.
     */
    @Throws(JSONException::class)
    override fun dispatch(params: String, callbackName: String) {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("clientVersion", WwUtil.getClientVersion())
        callback(callbackName, 0, result = jsonObject)
    }
}
