/*
 * Wraps one GetOnJobCrmRecordReq protobuf request in a single immutable value.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

data class CustomerWorkDistributedListReq(val request: WwCustomer.GetOnJobCrmRecordReq)
