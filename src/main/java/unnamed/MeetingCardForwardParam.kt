/*
 * Holds the meeting details forwarded as a card; the theme, share type and calId default to empty
 * or zero.
 */
package unnamed

data class MeetingCardForwardParam(
    val meetingId: String,
    val meetingCode: String,
    val meetingUrl: String,
    val fromMeetingInfo: Int,
    val creatorSource: Int,
    val meetingTheme: String = "",
    val shareType: Int = 0,
    val calId: String = ""
)
