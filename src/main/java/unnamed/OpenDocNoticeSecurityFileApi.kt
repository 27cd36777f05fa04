/*
 * Parses web-action params with Gson and reads wwFileId and fileSubType as strings, after logging
 * the raw params.
 */
package unnamed

import android.app.Activity
import com.google.gson.JsonParser
import com.tencent.wework.common.views.WwWebView

/**
 * JsApi: 解析文档安全通知参数中的 wwFileId 与 fileSubType
 */
class OpenDocNoticeSecurityFileApi : WebActionHandler {

    override fun handleWebAction(func: String, params: String, callbackId: String, listener: Refreshable, view: WwWebView, url: String, context: Activity) {
        Logger3.log("JsApiOpenDocNoticeSecurityFile", "JsApiOpenDocNoticeSecurityFile ", params);
        // 根据 gson 库解析 json
        val paramObject = JsonParser().parse(params).asJsonObject

        // A missing key yields null here, so the asString call below throws; params that are
        // malformed or not a JSON object already throw while parsing.
        val wwFileIdStirng = paramObject.get("wwFileId")

        val wwFileId = wwFileIdStirng.asString

        var fileSubTypeString = paramObject.get("fileSubType")
        var fileSubType = fileSubTypeString.asString

    }
}
