/*
 * Read-only holder for a meeting's index, code and subject.
 */
package unnamed

class MeetingInfo3(
    val index: Int,
    val meetingCode: String,
    val meetingSubject: String,
)
