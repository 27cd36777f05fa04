/*
 * Reacts only to message updates; state changes and send progress are ignored. For content types
 * 580 and 582, the content is decoded as MeetingTabNotify, and its inner content is then decoded
 * as MeetingTabNotifyRecordingApply. The status reaches the callback only when subContentType is
 * 3.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.observer.IMessageObserver

/**
 * The callback is exposed as a plain field through JvmField.
 */
class MeetingRecordObserver(@JvmField val changeCallback: MeetingChangeCallback) : IMessageObserver {
    fun interface MeetingChangeCallback {
        fun onChange(statue: Int)
    }

    override fun onMessageStateChange(message: Message?, state: Int) {
    }

    override fun onSendProgress(message: Message?, now: Long, total: Long) {
    }

    override fun onMsgUpdate(message: Message?) {
        if (message != null && (message.getInfo().contentType == 580 || message.getInfo().contentType == 582)) {
            var tabNotify: TencentMeetingProtocol.MeetingTabNotify? = null
            var curContent: TencentMeetingProtocol.MeetingTabNotifyRecordingApply? = null
            // parseFrom throws on malformed bytes; such messages are ignored.
            tabNotify = try { TencentMeetingProtocol.MeetingTabNotify.parseFrom(message.getInfo().content) } catch (e: Exception) { return }
            Logger3.s("CalendarMeetingMsgObserver", "handleMeetingRecordApply, onMsgUpdate,tabNotify = ${tabNotify}")
            if (tabNotify != null) {
                // The inner payload is decoded before the subtype is checked. A malformed inner
                // payload therefore ends handling whatever the subtype is.
                curContent = try { TencentMeetingProtocol.MeetingTabNotifyRecordingApply.parseFrom(tabNotify.content) } catch (e: Exception) { return }
                Logger3.s("CalendarMeetingMsgObserver", "handleMeetingRecordApply, onMsgUpdate,curContent = ${curContent}")
                if (tabNotify.subContentType == 3) {
                    changeCallback.onChange(curContent.status)
                }
            }
        }
    }
}
