/*
 * Wraps a nullable member share info list response from the group live CGI.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

data class LiveMemberShareStatisticsRsp(
    val response: GroupliveCgi.GetMemberShareInfoListRsp?
)
