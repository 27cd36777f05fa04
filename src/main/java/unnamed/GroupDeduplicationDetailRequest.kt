/*
 * Wraps a deduplication-by-strid protobuf request in one typed value.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CrmRoomCgi

data class GroupDeduplicationDetailRequest(val request: CrmRoomCgi.GetDeduplicationByStridReq)
