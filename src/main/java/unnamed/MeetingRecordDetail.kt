/*
 * Holds one meeting record together with its invite list, creator and schedule event. It compares
 * and hashes by all four values, so two instances holding equal parts are equal.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.User

class MeetingRecordDetail(
        val data: TencentMeetingProtocol.TmMeetingRecordItem,
        val inviteList: List<MeetingAttendance>?,
        val creator: User?,
        val scheduleEvent: CalendarCgi.ScheduleDetail?
) {
    /** The meeting record, the name its readers use. */
    val record: TencentMeetingProtocol.TmMeetingRecordItem get() = data

    /**
     * The identity check is a shortcut. Otherwise all four properties must match, and nullable
     * ones are equal when both sides are null.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else {
        other is MeetingRecordDetail &&
                this.data == other.data &&
                this.inviteList == other.inviteList &&
                this.creator == other.creator &&
                this.scheduleEvent == other.scheduleEvent
    }

    /**
     * Each field is folded in with multiplier 31 in a fixed order. A null field contributes 0,
     * since Kotlin's hashCode on a nullable value gives 0 for null. Equal objects therefore hash
     * alike.
     */
    override fun hashCode(): Int =
            ((((data.hashCode() * 31) + inviteList.hashCode()) * 31) + creator.hashCode()) * 31 +
                    scheduleEvent.hashCode()

    override fun toString(): String =
            "MeetingInfoDetailRepoV2Resp(data=$data, " +
                    "inviteList=$inviteList, creator=$creator, scheduleEvent=$scheduleEvent)"
}
