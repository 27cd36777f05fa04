/*
 * Wraps a possibly null GetOnJobCrmRecordRsp protobuf response for passing around.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

data class CustomerWorkDistributedListResp(val response: WwCustomer.GetOnJobCrmRecordRsp?)
