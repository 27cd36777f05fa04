/*
 * One page of member task records, with the sequence cursor for the next request and a flag saying
 * whether more pages exist.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline

data class MemberTaskPage(
    val taskRecordList: List<Wxtimeline.MemberTaskRecord>,
    val next_seq: String,
    val hasMore: Boolean
) {
    /** The same parts under the names the members' task list reads. */
    val taskRecords: List<Wxtimeline.MemberTaskRecord>
        get() = taskRecordList

    val nextSeq: String
        get() = next_seq

    fun hasMore(): Boolean = hasMore

    override fun toString(): String =
        "MomentsEnterpriseMembersMsgListResp(taskRecordList=$taskRecordList, next_seq=$next_seq, hasMore=$hasMore)"
}
