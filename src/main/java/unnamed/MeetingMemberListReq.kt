package unnamed

data class MeetingMemberListReq(
    val openIds: Array<String>,
    val meetingId: Long
)
