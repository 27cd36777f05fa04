/*
 * Pairs customer items with service-room data and two next-start values, each defaulting to -1.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

data class DistributionRecordDetailRsp (
    val list: List<CustomerItem>, //客户
    val roomList: List<WwCrmRoom.ServiceRoomData>, //群聊
    val customerNextStart: Int = -1,
    val groupNextStart: Int = -1
)
