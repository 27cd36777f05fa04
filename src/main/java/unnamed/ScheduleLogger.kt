/*
 * Helpers for schedule details: one chooses the creator vid, the other writes a detail's main
 * fields to Logger3.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.CalendarCgi

object ScheduleLogger {
    /**
     * Returns 0 for null, newCreateVid when positive, else createVid; for example newCreateVid 0
     * and createVid 42 gives 42.
     */
    fun getEffectiveCreateVid(detail: CalendarCgi.ScheduleDetail?): Long {
        return when {
            detail == null -> 0L
            detail.newCreateVid > 0 -> detail.newCreateVid
            else -> detail.createVid
        }
    }

    /**
     * Byte fields are decoded as UTF-8 only when non-null, so a missing field prints as null
     * inside its label.
     */
    fun logScheduleDetail(tag: String, content: String, event: CalendarCgi.ScheduleDetail) {
        Logger3.logDetail(
            tag,
            content,
            "scheduleId: ${event.scheduleId?.let { toUtf8String(it) }}",
            "subject:  ${event.subject?.let { toUtf8String(it) }}",
            event.idxinfo,
            "WwUtil.getSize(event.attendees):  ${WwUtil.getSize(event.attendees)}",
            "event.createVid: ${event.createVid}",
            "sourceId: ${event.sourceId?.toUtf8String()} ",
            event.extrainfo
        )
    }
}
