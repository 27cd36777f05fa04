/*
 * Plain holder pairing a customer-relation request and a service-room request with two flags,
 * exposing both requests under descriptive aliases.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom

data class DistributionRecordDetailReq(
    val req1: CustomerCgi.GetCustomerRelationRecordReq,
    val req2: WwCrmRoom.GetServiceRoomRecordReq,
    val reloadData: Boolean,
    val viewCustomer: Boolean,
) {
    val customerRelationReq get() = req1
    val serviceRoomReq get() = req2
}
