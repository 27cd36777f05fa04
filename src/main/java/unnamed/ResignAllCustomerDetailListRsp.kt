/*
 * Wraps a customer relation record response that may be null.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

data class ResignAllCustomerDetailListRsp(
    val recordRsp: CustomerCgi.GetCustomerRelationRecordRsp?
)
