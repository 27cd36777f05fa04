/*
 * Value object pairing a member with a status and a compare number; two states are equal only when
 * all three match.
 */
package unnamed

class MeetingMemberState(
    val member: MemberInfo,
    val status: Int,
    val compareNumber: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingMemberState) return false

        if (member != other.member) return false
        if (status != other.status) return false
        if (compareNumber != other.compareNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in by multiplying by 31: with member hash h, status 2 and
        // compareNumber 3 the result is 961h + 65.
        var result = member.hashCode()
        result = 31 * result + status
        result = 31 * result + compareNumber
        return result
    }

    override fun toString(): String {
        return "VoipMeetingMemberState(member=$member, status=$status, compareNumber=$compareNumber)"
    }
}
