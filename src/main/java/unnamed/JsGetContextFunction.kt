/*
 * Handles the web page's getContext call. After the API permission check, it needs either a
 * non-web handler or one with a nonzero agent id, plus a nonzero bound corp id. On success it
 * returns the current entry type, a share ticket when a share key exists, and referrer info when
 * another agent is current. Each failure path logs and replies "no permission".
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils

import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler

import org.json.JSONObject

class JsGetContextFunction(host: ActivityHost?) : JsApiBase(host, "getContext") {
    public override fun run(acitivity: ActivityHost?, callbackId: String?, data: Bundle?) {
        if (canJsCall("getContext")) {
            val handler = api as? JsWebHandler
            // A web handler with agent id 0 is refused; an api that is not a JsWebHandler passes
            // this check.
            if (handler == null || handler.agentId != 0) {
                if (api.bind_corpid != 0L) {
                    val map: MutableMap<String, Any?> = HashMap()
                    map["entry"] = ChatToolType.currentType
                    if (!TextUtils.isEmpty((api as? JsWebHandler)?.wwShareKey)) {
                        // The share key is converted only when it is non-empty, so the non-null
                        // assertion is reached only with a real key.
                        map["shareTicket"] = ShareTicketUtil.toShareTicket((api as? JsWebHandler)?.wwShareKey!!)
                    }
                    if (ChatToolType.isCurrentToolType) {
                        val ci = ConversationManager2.get().getConversationItem((api as? JsWebHandler)?.conversationId ?: 0L)
                        // Refreshes the conversation found by the handler's id (0 when
                        // unavailable); nothing is added to the reply.
                        ci?.refresh()
                    }
                    if (ChatToolType.isCurrentOtherAgent) {
                        val referrerInfo = JSONObject()
                        referrerInfo.put("invokerCorpId", (api as? JsWebHandler)?.invokerCorpId ?: "")
                        val extraData = (api as? JsWebHandler)?.extraData
                        // Missing or empty extra data becomes an empty object; any other text must
                        // parse as JSON or the constructor throws.
                        referrerInfo.put("extraData", if (extraData.isNullOrEmpty()) JSONObject() else JSONObject(extraData))
                        map["referrerInfo"] = referrerInfo
                    }
                    notifySuccess(callbackId, map)
                } else {
                    Logger2.d("I3rdJsInterface", "JSFunc_getContext no permission,", (api as? JsWebHandler)?.agentId, api.bind_corpid)
                    notifyFail(callbackId, "no permission")
                }
            } else {
                Logger2.d("I3rdJsInterface", "JSFunc_getContext no permission,", (api as? JsWebHandler)?.agentId, api.bind_corpid)
                notifyFail(callbackId, "no permission")
            }
        } else {
            Logger2.d("I3rdJsInterface", "JSFunc_getContext no permission")
            notifyFail(callbackId, "no permission")
        }
    }
}
