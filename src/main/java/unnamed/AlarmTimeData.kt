/*
 * Holds one calendar alarm and derives from it the firing time and an Android notification id. The
 * firing time depends on fromType: reminder-type items prefer their own reminder's time, and other
 * items count back from the event start. toOccurrence turns the item back into a calendar
 * occurrence.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCalendar

data class AlarmTimeData(
    val eventId: Long,//eventId
    val instanceId: Long,//instanceId
    val remindId: Long,//提醒id
    val title: String?,
    val desc: String?,
    val location: String?,
    val minute: Int,       //提前多少分钟
    val startTime: Long,
    val isWholeDay: Boolean,
    val endTime: Long,
    val hasRemind: Boolean,
    val fromType: Int,
    val calReminder: WwCalendar.CalReminder?,
    val ownAccount: String?,
) {
    //非提醒的构造
    constructor(
        eventId: Long,//eventId
        instanceId: Long,//instanceId
        remindId: Long,//提醒id
        title: String?,
        desc: String?,
        location: String?,
        minute: Int, startTime: Long,
        isWholeDay: Boolean,
        endTime: Long,
        hasRemind: Boolean, ownAccount: String) : this(eventId, instanceId, remindId, title, desc, location, minute, startTime, isWholeDay, endTime, hasRemind, WrapCalendarDetail.getDefaultType(), null, ownAccount)


    fun toOccurrence(): WwCalendar.CalOccurrence {
        // The lead time is passed in seconds (minute * 60), and isWholeDay is passed as 1 or 0.
        return SystemCalendarManager.createOccurrence(startTime, endTime, title, desc, location, if (isWholeDay) 1 else 0, minute * 60, hasRemind, fromType, ownAccount, eventId)
    }

    fun getNotificationId(): Int {
        return if (fromType == WrapCalendarDetail.getReminderType()) {
            // This adds the instance id, truncated to Int, to the remind time in seconds; Int
            // overflow wraps silently.
            instanceId.toInt() + (getRemindTime() / 1000).toInt()
        } else {
            //生成通知ID
            instanceId.toInt() * 10 + eventId.toInt() + (getRemindTime() / 1000).toInt()
        }
    }

    fun getRemindTime(): Long {
        // Reminder-type items work in seconds and convert to milliseconds at the end, using
        // calReminder.remindtime when it exists. Other items subtract directly in milliseconds:
        // startTime 600000 with minute 5 gives 600000 - 300000 = 300000.
        return if (fromType == WrapCalendarDetail.getReminderType()) ((calReminder?.remindtime ?: (startTime / 1000 - minute * 60)) * 1000) else (startTime - minute * 60 * 1000)
    }
}
