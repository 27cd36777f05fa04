/*
 * Singleton callback for sending doc tips messages that only logs the result.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.logic.ConversationService

/**
 * 只记录发送文档提示消息结果的回调
 * */
object SendDocTipsLogger : ConversationService.SendDocTipsMessageCallback {
    override fun onResult(
        errCode: Int,
        errText: String?,
        resp: WwConversation.SendDocTipsMessageRsp?
    ) {
        // Logs the error code and text; the response object is ignored.
        val TAG = "WxWorkBaseChannelsImpl"
        DebugLogger.log(TAG, "SendDocTipsMessage $errCode, $errText")
    }

}
