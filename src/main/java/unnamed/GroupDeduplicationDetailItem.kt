/*
 * Value holder bundling nullable room data, staffVid, an integer status and a customer list.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

data class GroupDeduplicationDetailItem(

    val roomData: WwCrmRoom.DeduplicationRoomData?,

    val staffVid: Long,

    val status: Int,

    val RoomCustomerList: List<WwCrmRoom.DeduplicationRoomCustomer>,

    )
