/*
 * Bundles two GetDismissUserDataReq requests of the same protobuf type into one value.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

data class AllResignedMemberReq(
    val req1: CustomerCgi.GetDismissUserDataReq,
    val req2: CustomerCgi.GetDismissUserDataReq
)
