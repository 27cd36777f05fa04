/*
 * Wraps a nullable list of ApplyMember entries as one request value.
 */
package unnamed

data class MeetingApplyMemberListReq(
    val req: List<ApplyMember>?
)
