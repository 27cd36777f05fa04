/*
 * Bundles a meeting record, a Long-keyed user map and a sort flag.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol

data class RespData(
    val record: TencentMeetingProtocol.TmMeetingRecordItem,
    val userMap: Map<Long, MapItem>,
    val needSort: Boolean
)
