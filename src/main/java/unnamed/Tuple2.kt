/*
 * Pairs a local message wrapper with the meeting-tab notification decoded from the message
 * content.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.weworklocal.foundation.model.Message

data class Tuple2(val message: Message?, val notify: TencentMeetingProtocol.MeetingTabNotify) {


    companion object {

        /**
         * 从消息中解析会议 tab 通知
         * @param msg 消息，为 null 时返回 null
         * */
        fun fromMessage(msg: WwMessage.Message?): Tuple2? {
            if (msg == null)
                return null

            // The raw message is wrapped in a new local Message, and its content is read back for
            // decoding. A null input returns null. Malformed content makes parseFrom throw rather
            // than return null.
            val message = Message.NewMessage()
            message.info = msg
            val meetingTabNotify =
                TencentMeetingProtocol.MeetingTabNotify.parseFrom(message.info.content)

            return Tuple2(message, meetingTabNotify)
        }


    }

}
