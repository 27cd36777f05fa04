/*
 * Immutable pairing of a GetMemberSnsTaskRecordReq with a loadCache flag that defaults to false.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline

data class MomentsEnterpriseMembersMsgListReq(val req: Wxtimeline.GetMemberSnsTaskRecordReq, val loadCache: Boolean = false)
