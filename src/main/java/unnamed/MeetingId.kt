/*
 * Identifies a meeting by its meeting id and sub-meeting id. It can also carry an access URL and a
 * room id for building protocol key items. Equality and hashing use only the two ids, so instances
 * that differ only in URL or room id are equal and collapse into one entry in sets and maps.
 * Companion factories build it from tab notifications, record items, conversations or a bare
 * meeting id.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.model.Conversation

/**
 * 标识一场会议 [TencentMeetingProtocol.KeyItem]
 */
class MeetingId(
    val meetingId: Long,
    val subMeetingId: String,
    private var meetingUrl: String = "",
    private var roomId: Long = 0,
) {

    /**
     * strictSubmeetingId passes to the key item unchanged. meetingUrl and roomId carry their
     * constructor defaults ("" and 0) when no factory sets them.
     */
    fun toKeyItem(strictSubmeetingId: Boolean = true): TencentMeetingProtocol.KeyItem =
        TencentMeetingProtocol.KeyItem().apply {
            this.tmmeetingId = this@MeetingId.meetingId
            this.subMeetingId = this@MeetingId.subMeetingId
            this.strictSubmeetingid = strictSubmeetingId
            this.authMeetingUrl = this@MeetingId.meetingUrl
            this.tabmsgRoomid = this@MeetingId.roomId
        }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is MeetingId) {
            false
        } else {
            this.meetingId == other.meetingId && this.subMeetingId == other.subMeetingId
        }
    }

    /**
     * The hash is built from the same two ids as equals, so equal instances hash alike. For
     * example, ids 123 and "a" hash the string "123_a".
     */
    override fun hashCode(): Int = "${this.meetingId}_${this.subMeetingId}".hashCode()

    override fun toString(): String {
        return "${this.meetingId.toUnsignedStringOrFallback()}_${this.subMeetingId}"
    }

    companion object {
        fun fromTabNotify(notify: TencentMeetingProtocol.MeetingTabNotify, roomId: Long): MeetingId =
            MeetingId(
                meetingId = notify.meetingId,
                subMeetingId = notify.subMeetingId,
                roomId = roomId
            )

        fun fromRecordItem(record: TencentMeetingProtocol.TmMeetingRecordItem): MeetingId =
            MeetingId(
                meetingId = record.meetingId,
                subMeetingId = record.currentSubMeetingId,
                meetingUrl = record.accessUrl
            )

        fun fromConversation(conversation: Conversation): MeetingId? =
            runCatching {
                MeetingId(
                    meetingId = conversation.convExtra.meetingInfo.meetingId,
                    subMeetingId = conversation.convExtra.meetingInfo.subMeetingId,
                    roomId = conversation.info.remoteId
                )
            }.getOrNull()

        /**
         * The sub-meeting id is empty, so this equals only instances with the same meeting id and
         * an empty sub-meeting id.
         */
        fun ofMeetingId(meetingId: Long): MeetingId = MeetingId(meetingId, "")
    }
}
