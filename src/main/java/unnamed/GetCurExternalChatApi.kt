/*
 * Answers the web page's getCurExternalChat call with the chat id of the external customer room
 * the page is open in. run makes a chain of checks: JS permission, nonzero agent and corp ids, a
 * conversation that is an external CRM room, an allowed app read from web view storage, and
 * customer service staff status. Each failed check logs, fails the callback with a message and
 * returns early. Only then does it ask OpenApiService to turn the room id into a chat id, and the
 * reply arrives later in a callback.
 */
package unnamed

import android.os.Bundle

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.OpenApiService

class GetCurExternalChatApi(host: ActivityHost?) : JsApiBase(host, "getCurExternalChat") {
    private val funcName = "JsFuncGetCurExternalChat"

    /**
     * Null or blank input gives an empty string, which run treats as a failure; any other key
     * gives MD5Util's digest of its bytes.
     */
    fun buildStoreKey(storeKey: String?): String {
        return if (StringUtils3.isBlankString(storeKey)) {
            ""
        } else MD5Util.MD5Encode(storeKey?.toByteArray())
    }

    override fun run(host: ActivityHost?, callbackId: String?, bundle: Bundle?) {
        ReportUtils.report(79503294, "sidebar_jsapi_getroomid", 1, api.getcorpappid().toString())
        if (!canJsCall("getCurExternalChat")) {
            Logger2.log(funcName, "getCurExternalChat no permission")
            notifyFail(callbackId, "no permission")
            return
        }
        val agentId = (api as? JsWebHandler)?.agentId
        if (agentId == 0 || api.bind_corpid == 0L) {
            Logger2.log(funcName, "getCurExternalChat no permission,", agentId, api.bind_corpid)
            notifyFail(callbackId, "no permission")
            return
        }
        // Stays 0 unless the handler is a JsWebHandler, whose conversation id must be nonzero to
        // get past this point.
        var conversationId: Long = 0
        if (api is JsWebHandler) {
            if ((api as JsWebHandler).conversationId == 0L) {
                Logger2.log(funcName, "getCurExternalChat without context of external contact")
                notifyFail(callbackId, "without context of external contact")
                return
            }
            conversationId = (api as JsWebHandler).conversationId
        }
        val item: ConversationItem2? = ConversationManager2.getInstance().getConversationItem(conversationId)
        if (item == null || item.getInfo() == null) {
            Logger2.log(funcName, "getCurExternalChat without context of external contact, conversation null")
            notifyFail(callbackId, "without context of external contact")
            return
        }
        // Group chats that are not external CRM rooms are rejected in the same way as a missing
        // conversation.
        if (!item.getInfo().IsExternalCRMRoomWWA()) {
            Logger2.log(funcName, "getCurExternalChat without context of external contact, Not A room")
            notifyFail(callbackId, "without context of external contact")
            return
        }
        // Every exception in this block is reported as "user not in allow list". That includes a
        // missing or unreadable stored file and text that toLong cannot parse, which throws
        // NumberFormatException.
        try {
            val appIdStoreKey = buildStoreKey("agentid")
            if (StringUtil.isEmpty(appIdStoreKey)) {
                Logger2.log(funcName, "getCurExternalChat user not in allow list, appIdStoreKey null")
                notifyFail(callbackId, "user not in allow list")
                return
            }
            // The stored value is read as UTF-8 text from the web view key-value file named by the
            // hashed key.
            val appidStr = StringUtil.utf8String(FileUtil.readFileBytesOf(FileUtil.getWebviewKvPath(appIdStoreKey)))
            val openAppId = appidStr.toLong()
            // The app counts as allowed only if its cached detail exists and has a non-empty name.
            val appDetail = OpenApiManager.getApi().SyncGetCachedAppDetailByOpenAppID(openAppId)
            if (appDetail == null || WwUtil.isEmpty(appDetail.name)) {
                Logger2.log(funcName, "getCurExternalChat user not in allow list,", openAppId)
                notifyFail(callbackId, "user not in allow list")
                return
            }
        } catch (e: Exception) {
            Logger2.logError(funcName, e)
            notifyFail(callbackId, "user not in allow list")
            return
        }
        // Only customer service staff may read the chat id of an external room
        if (item.getInfo().IsExternalCRMRoomWWA() && !CustomerServiceToolService.Companion.getService().isCustomerServiceStaff()) {
            Logger2.log(funcName, "getCurExternalChat user not in allow list, Not customer")
            notifyFail(callbackId, "user not in allow list")
            return
        }
        val req = WwOpenapi.RoomIdToChatIdReq()
        // The request combines the conversation's remote room id with the handler's corp app id.
        req.roomid = item.remoteId
        req.corpappid = api.getcorpappid()
        OpenApiService.getService().TransferRoomIdToChatId(req, object : ICommonCallback3 {
            // Only the error code and chat id are used. Code 0 returns {"chatId": chatid}, and any
            // other code fails with "interface error".
            override fun call(errocode: Int, param1: Long, _id: Long, chatid: String?, param3: Array<ByteArray>?) {
                if (errocode == 0) {
                    val outPath = HashMap<String, Any?>()
                    outPath["chatId"] = chatid
                    notifySuccess(callbackId, outPath)
                } else {
                    notifyFail(callbackId, "interface error")
                }
            }
        })
    }
}
