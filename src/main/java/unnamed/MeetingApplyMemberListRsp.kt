/*
 * Carries a response whose rsp property is the list of ApplyMember entries.
 */
package unnamed

data class MeetingApplyMemberListRsp(
    val rsp: List<ApplyMember>,
)
