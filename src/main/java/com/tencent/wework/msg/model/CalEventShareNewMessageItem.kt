/*
 * Concrete shared-calendar card whose entity is parsed from raw bytes as a
 * CalEventNoticeCardMessage. It supplies the schedule detail to the base class, preferring the
 * extension over the plain event field, and chooses a view type from direction and meeting-card
 * status.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar

class CalEventShareNewMessageItem : CalEventShareBaseMessageItem<WwCalendar.CalEventNoticeCardMessage>() {

    override val calendarDetail: CalendarCgi.ScheduleDetail?
        get() {
            //先从扩展字段取
            return messageEntity?.getExtension<CalendarCgi.ScheduleDetail>(WwCalendar.event)
                ?: messageEntity?.event
        }

    override fun getViewType(isOutgoing: Boolean): Int {
        // Gives one of four fixed view types, split first by direction and then by whether this is
        // a meeting card.
        return if (isOutgoing) {
            if (isMeetingDetailCard()) {
                274
            } else {
                249
            }
        } else {
            if (isMeetingDetailCard()) {
                273
            } else {
                250
            }
        }
    }

    fun isLocalMessage(): Boolean {
        // True only when the msgSource extension equals 1; a missing entity gives false.
        return messageEntity?.getExtension<Int>(WwCalendar.msgSource) == 1
    }

    override fun isMeetingDetailCard(): Boolean {
        // A missing entity or cardSource counts as 0, so not a meeting card. This also switches
        // the title built in doRefreshContent.
        return ((messageEntity?.cardSource ?: 0) == 1)
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseMessage(originalData: ByteArray?): MessageNano {
        // Malformed bytes raise the InvalidProtocolBufferNanoException declared above.
        return WwCalendar.CalEventNoticeCardMessage.parseFrom(originalData)
    }

}
