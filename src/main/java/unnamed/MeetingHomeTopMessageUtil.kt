/*
 * Helpers for the meeting home page's pinned message. They wrap conversation service calls to
 * clear, delete, page and mark messages read, build a display model from a message's protobuf
 * payload, and open the message's link. A null conversation, or a null message for deletion, is
 * answered with -1 on the callback instead of reaching the service. handleCellClick uses the two
 * timestamp fields as a process-wide debounce shared by every caller.
 */
package unnamed

import android.net.Uri
import android.os.SystemClock
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message

/**
 * 会议主页置顶消息逻辑
 */
object MeetingHomeTopMessageUtil {
    /**
     * Forwards results to a possibly null callback, so the message manager always gets a non-null
     * callback even when the caller passed none.
     */
    private class ResultCallbackWrapper(private val callback: ICommonResultCallback?) : ICommonResultCallback {
        override fun onResult(errCode: Int) {
            callback?.onResult(errCode)
        }
    }

    @JvmField
    var lastJumpTime = 0L
    @JvmField
    var lastRealtimeMs: Long = 0L
    fun clearConvMessages(
        conversation: Conversation?,
        callback: ICommonResultCallback?
    ) {
        if (conversation == null) {
            callback?.onResult(-1)
        } else {
            // With no callback the clear request is not sent at all, whereas deleteMessage2 still
            // deletes through the wrapper.
            callback?.let {
                ConversationService.getService().ClearConvMsgs(conversation, it)
            }
        }
    }

    fun deleteMessage2(
        conversation: Conversation?,
        message: Message?,
        callback: ICommonResultCallback?
    ) {
        if (conversation == null || message == null) {
            callback?.onResult(-1)
        } else {
            MessageManager.getInstance()
                .deleteMessage(
                    WwUtil.appContext,
                    conversation,
                    message,
                    ResultCallbackWrapper(callback)
                )
        }
    }

    fun getHistoryMessages(
        conversation: Conversation?,
        message: Message?,
        callback: IGetHistoryMessageCallback?
    ) {
        if (conversation == null) {
            callback?.onResult(-1, emptyArray())
        } else {
            callback?.let {
                // Asks for 20 messages relative to message, which is forwarded even when null;
                // nothing is requested without a callback.
                ConversationService.getService()
                    .GetHistoryMessage(conversation, message, 20, false, it)
            }
        }
    }

    fun buildMeetingConversationKeys(): LocalJNI.ConversationKeyList {
        // The key list holds just this one fixed conversation ID.
        val meetingConverKey =
            ConversationID(105, 10193)
                .toBasicKey()

        return LocalJNI.ConversationKeyList().apply {
            converationKeyList = arrayOf(meetingConverKey)
        }
    }

    fun isMessageUnread(ctxId: Long, message: Message?): Boolean {
        val service = MeetingPluginService.getService()
        // A missing plugin service or message returns false, so the message is treated as read.
        return if (null != service && null != message) {
            !service.IsMeetingMessageReaded(ctxId, message)
        } else {
            false
        }
    }

    fun buildCellModel(message: Message): MeetingHomeTopMessage {
        // A payload that fails to parse is logged and yields null, so the model gets
        // toStringOrEmpty of null for its texts and jumpType 0.
        val meetingTabSysNotifyBody =
            try {
                TencentMeetingProtocol.MeetingTabSysNotify.parseFrom(
                    message.info.content
                ).let {
                    it?.androidBody
                }
            } catch (e: Exception) {
                Logger3.e(
                    "MeetingHomeTopMessageUtil",
                    "buildMeetingHomeTopMessageCellModel error",
                    e.message
                )
                null
            }
        return MeetingHomeTopMessage(
            title = meetingTabSysNotifyBody?.content.toStringOrEmpty(),
            jumpUrl = meetingTabSysNotifyBody?.jumpUrl.toStringOrEmpty(),
            buttonText = meetingTabSysNotifyBody?.buttonText.toStringOrEmpty(),
            jumpType = meetingTabSysNotifyBody?.jumpType ?: 0,
            message = message
        )
    }

    fun handleCellClick(
        cellData: MeetingHomeTopMessage,
        limitCanClickTime: Int = 300
    ) {
        // lastRealtimeMs is set on every tap but lastJumpTime only on accepted ones, so the window
        // counts from the last tap that went through: with the default 300 ms, taps at 1000, 1200
        // and 1350 ms open only the first and third.
        lastRealtimeMs = SystemClock.elapsedRealtime()
        val isQuickClick = lastRealtimeMs - lastJumpTime <= limitCanClickTime
        if (isQuickClick) {
            return
        }
        lastJumpTime = lastRealtimeMs
        val jumpUrl = cellData.jumpUrl
        val context = WwUtil.appContext
        if (jumpUrl.isBlank()) {
            Logger3.e("MeetingHomeTopMessageUtil", "jumpUrl is blank")
        } else if (cellData.jumpType == 1) {
            WwUtil.startActivity(
                ActivityStackManager2.getInstance()
                    .buildIntent_AppSchemeLaunchActivity(Uri.parse(jumpUrl))
            )
            SS.report(79506198, "nmeeting_push_click_tz", 1)
        } else if (cellData.jumpType == 2) {
            val intent = JsWebLauncher.Params().apply {
                url = jumpUrl
                optionEnabled = false
            }.let {
                JsWebLauncher.buildIntent(context, it)
            }
            WwUtil.launchActivity(context, 0, intent)
            SS.report(79506198, "nmeeting_push_click_tz", 1)
        } else {
            Logger3.e("MeetingHomeTopMessageUtil", "jumpType is not support")
        }
    }

    fun markConversationRead(
        conversation: Conversation?
    ) {
        conversation?.let {
            // If the service is null, nothing is marked and no error is reported.
            ConversationService.getService()?.MarkReaded(it, false)
        }
    }
}
