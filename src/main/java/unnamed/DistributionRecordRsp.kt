/*
 * Wraps a GetDismissUserDataRsp message from CustomerCgi in a one-field data class.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

data class DistributionRecordRsp(val rsp: CustomerCgi.GetDismissUserDataRsp)
