/*
 * Response holder for a nullable array of deduplication room customers.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

data class GroupDeduplicationDetail2Resp(
    val customerList: Array<WwCrmRoom.DeduplicationRoomCustomer>?,
)
