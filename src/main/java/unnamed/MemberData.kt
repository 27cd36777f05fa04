/*
 * Wraps a meeting attendee with its vid. Equality and hashing use only vid, so wrappers with equal
 * vids are equal whatever their attendee data.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

class MemberData(private val vid: Long, val member: TencentMeetingProtocol.TmMeetingAttendees) {

    override fun equals(other: Any?): Boolean {
        return other is MemberData && this.vid == other.vid
    }

    override fun hashCode(): Int = this.vid.hashCode()

    override fun toString(): String = "MemberData(vid=$vid, member=$member)"
}
