/*
 * One page of member records, with seq and whether more pages remain.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline

data class MomentsEnterpriseMembersMomentsDetailRsp(
    val taskRecordList: List<Wxtimeline.MemberInfo>,
    val seq: String,
    val hasMore: Boolean
)
