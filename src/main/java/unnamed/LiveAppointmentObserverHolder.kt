/*
 * Holds one shared IGroupLiveServiceObserver that parses mic push payloads. A push of type 5
 * publishes event_topic_update_appointment on the event center, and every other type is only
 * logged. A parse failure is caught and logged, so it never leaves the observer.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.foundation.observer.IGroupLiveServiceObserver

object LiveAppointmentObserverHolder {
    val TAG = "LiveAppointmentObserver"

    val observer = object : IGroupLiveServiceObserver {
        override fun OnGroupLiveMicPush(pushData: ByteArray?) {
            try {
                // A malformed payload makes parseFrom throw, and the catch below turns that into a
                // log line.
                val pushMsg = GroupliveCgi.MICPushMessage.parseFrom(pushData)
                Logger3.h(TAG, "OnGroupLiveMicPush", pushMsg.pushType)
                if (pushMsg.pushType == 5) {
                    WwUtil.getEventCenter().publish("event_topic_update_appointment", 0, 0, 0, null)
                }
            } catch (e: Exception) {
                Logger3.h(TAG, e.message)
            }

        }

        override fun OnLiveBarConfigMayChange() {
            TODO("Not yet implemented")
        }

        override fun OnLiveStudentOnlineDataChange(pushData: ByteArray?) {
        }
    }
}
