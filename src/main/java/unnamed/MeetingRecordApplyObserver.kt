/*
 * Watches message updates and passes recording-apply status to a listener. For messages of content
 * type 580 or 582, it parses the content as a MeetingTabNotify, then parses that notify's inner
 * content as a recording-apply payload. It calls the listener only when the sub content type is 3.
 * State changes and send progress are ignored.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.observer.IMessageObserver

class MeetingRecordApplyObserver(val listener: MeetingRecordStatusListener) : IMessageObserver {

    override fun onMsgUpdate(message: Message?) {
        Logger.info("MeetingRecordApplyMsgObserver", "handleMeetingRecordApply, onMsgUpdate,message=" + message)
        // Null messages and messages of other content types are dropped after logging.
        if (message != null && (message.info.contentType == 580 || message.info.contentType == 582)) {
            val tabNotify: TencentMeetingProtocol.MeetingTabNotify = TencentMeetingProtocol.MeetingTabNotify.parseFrom(message.info.content)
            Logger.info("MeetingRecordApplyMsgObserver", "handleMeetingRecordApply, onMsgUpdate,tabNotify=" + tabNotify)
            if (tabNotify != null) {
                // The inner payload is parsed before the sub type is checked, so every sub type
                // gets parsed, not just 3.
                val curContent: TencentMeetingProtocol.MeetingTabNotifyRecordingApply = TencentMeetingProtocol.MeetingTabNotifyRecordingApply.parseFrom(tabNotify.content);
                Logger.info("MeetingRecordApplyMsgObserver", "handleMeetingRecordApply, onMsgUpdate,curContent=" +  curContent)
                when (tabNotify.subContentType) {
                    3 -> {
                        listener.onChange(curContent.status)
                    }
                }
            }
        }
    }

    override fun onMessageStateChange(message: Message?, newState: Int) {

    }

    override fun onSendProgress(message: Message?, bytesWritten: Long, contentLength: Long) {

    }

    /**
     * Receives the status field of the recording-apply payload.
     */
    interface MeetingRecordStatusListener {
        fun onChange(status: Int)
    }
}
