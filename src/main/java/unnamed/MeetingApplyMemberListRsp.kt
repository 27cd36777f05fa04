package unnamed

/**
 * Response wrapper that carries the applicant list in rsp.
 */
internal data class MeetingApplyMemberListRsp(
    val rsp: List<ApplyMember>,
)
