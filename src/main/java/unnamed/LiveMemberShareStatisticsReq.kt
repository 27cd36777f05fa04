/*
 * Wraps a GroupliveCgi member share info list request as a value.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

data class LiveMemberShareStatisticsReq(
    val request: GroupliveCgi.GetMemberShareInfoListReq
)
