/*
 * Pairs a meeting member with that member's control apply message.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.VoipConference

data class ApplyMember(
    var member: MeetingMember,
    var applyMsg: VoipConference.PVControlApplyMsg
)
