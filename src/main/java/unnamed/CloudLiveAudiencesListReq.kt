/*
 * Wraps a possibly null living-online response from the group live CGI.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

data class CloudLiveAudiencesListReq(val onlineRsp: GroupliveCgi.GetLivingOnlineRsp?)
